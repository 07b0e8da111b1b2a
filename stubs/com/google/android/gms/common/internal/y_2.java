// Stand-in for the shrinker's merged class y_2 (ResourcesCompat.FontCallback, Gson's record helper, kotlinx Flow.first and its empty continuation array, flutter_image_compress's log).
package com.google.android.gms.common.internal;

import android.graphics.Typeface;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;
import java.util.NoSuchElementException;

import continuation.Continuation2;
import coroutines.AbortFlowException;
import coroutines.PredicateCollector;
import coroutines.SuspendedCall;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.Flow;

public class y_2 {
    /** An empty array of continuations: a freed slot resumes nobody. */
    public static final Continuation2[] EMPTY_RESUMES = new Continuation2[0];

    private static final Object NO_MATCH = new Object();

    public y_2() {
    }

    public y_2(Object owner) {
    }

    /** FontCallback: the font could not be retrieved. */
    public void onFontRetrievalFailed(int reason) {
    }

    /** FontCallback: the font was retrieved. */
    public void onFontRetrieved(Typeface typeface) {
    }

    /** Record helper: whether the class is a record. */
    public boolean isRecord(Class<?> recordType) {
        return recordType.isRecord();
    }

    /** Record helper: the accessor of a record component. */
    public Method getAccessor(Class<?> recordType, Field field) throws ReflectiveOperationException {
        return recordType.getMethod(field.getName());
    }

    /** Record helper: the canonical constructor. */
    public Constructor<?> getCanonicalRecordConstructor(Class<?> recordType) throws ReflectiveOperationException {
        RecordComponent[] components = recordType.getRecordComponents();
        Class<?>[] types = new Class<?>[components.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = components[i].getType();
        }
        return recordType.getDeclaredConstructor(types);
    }

    /** Record helper: the component names in order. */
    public String[] getRecordComponentNames(Class<?> recordType) {
        RecordComponent[] components = recordType.getRecordComponents();
        String[] names = new String[components.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = components[i].getName();
        }
        return names;
    }

    /**
     * Flow.first(predicate): collects with a PredicateCollector until it stores a match and aborts the flow. Its
     * state (the collector, which holds the found value, and the label) is kept in its frame SuspendedCall, so that
     * when collection suspends, the frame's resumption comes back here and finishes from it.
     */
    @SuppressWarnings("unchecked")
    public static Object first(Object flow, Object predicate, Continuation<Object> completion) {
        SuspendedCall frame;
        if (completion instanceof SuspendedCall && (((SuspendedCall) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendedCall) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendedCall(completion instanceof Continuation2 ? (Continuation2) completion : new Continuation2() {
                @Override
                public CoroutineContext getContext() {
                    return completion.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    completion.resumeWith(result);
                }
            });
        }
        if (frame.label == 0) {
            Ref.ObjectRef<Object> found = new Ref.ObjectRef<>();
            found.element = NO_MATCH;
            frame.owner = new PredicateCollector((Function2) predicate, found);
            frame.label = 1;
            try {
                frame.result = ((Flow<Object>) flow).collect(frame.owner, frame);
                if (frame.result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return frame.result;
                }
            } catch (Throwable failure) {
                frame.result = ResultKt.createFailure(failure);
            }
        }
        return firstFound(frame.owner, frame.owner.result, frame.result);
    }

    private static Object firstFound(PredicateCollector collector, Ref.ObjectRef<Object> found, Object collectResult) {
        try {
            ResultKt.throwOnFailure(collectResult);
        } catch (AbortFlowException abort) {
            if (abort.owner != collector) {
                throw abort;
            }
        }
        if (found.element == NO_MATCH) {
            // kotlinx's first appends the predicate to this message; here it is left off.
            throw new NoSuchElementException("Expected at least one element matching the predicate");
        }
        return found.element;
    }

    /** flutter_image_compress's log, when its debug flag is on. */
    public static void log(String message) {
        if (imagelog.DebugFlags.enabled) {
            android.util.Log.i("flutter_image_compress", message);
        }
    }
}
