// Stand-in for the shrinker's merged class y_2 (ResourcesCompat.FontCallback, Gson's record helper, kotlinx Flow.first and its empty continuation array).
package com.google.android.gms.common.internal;

import android.graphics.Typeface;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;
import java.util.NoSuchElementException;

import continuation.Continuation2;
import coroutines.PredicateCollector;
import coroutines.c0_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import qa.r_2;

public class y_2 {
    /** An empty array of continuations: a freed slot resumes nobody. */
    public static final Continuation2[] e = new Continuation2[0];

    private static final Object NO_MATCH = new Object();

    public y_2() {
    }

    public y_2(Object owner) {
    }

    /** FontCallback: the font could not be retrieved. */
    public void y0(int reason) {
    }

    /** FontCallback: the font was retrieved. */
    public void z0(Typeface typeface) {
    }

    /** Record helper: whether the class is a record. */
    public boolean l0(Class<?> recordType) {
        return recordType.isRecord();
    }

    /** Record helper: the accessor of a record component. */
    public Method T(Class<?> recordType, Field field) throws ReflectiveOperationException {
        return recordType.getMethod(field.getName());
    }

    /** Record helper: the canonical constructor. */
    public Constructor<?> U(Class<?> recordType) throws ReflectiveOperationException {
        RecordComponent[] components = recordType.getRecordComponents();
        Class<?>[] types = new Class<?>[components.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = components[i].getType();
        }
        return recordType.getDeclaredConstructor(types);
    }

    /** Record helper: the component names in order. */
    public String[] Z(Class<?> recordType) {
        RecordComponent[] components = recordType.getRecordComponents();
        String[] names = new String[components.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = components[i].getName();
        }
        return names;
    }

    /** Flow.first(predicate): collects with a PredicateCollector until it stores a match and aborts the flow. */
    @SuppressWarnings("unchecked")
    public static Object P(Object flow, Object predicate, Continuation<Object> completion) {
        r_2<Object> found = new r_2<>();
        found.a = NO_MATCH;
        PredicateCollector collector = new PredicateCollector((c0_2) predicate, found);
        Continuation<Object> afterCollect = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                Object value;
                try {
                    value = firstFound(collector, found, result);
                } catch (Throwable failure) {
                    value = ResultKt.createFailure(failure);
                }
                completion.resumeWith(value);
            }
        };
        Object result;
        try {
            result = ((Flow<Object>) flow).collect(collector, afterCollect);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        return firstFound(collector, found, result);
    }

    private static Object firstFound(PredicateCollector collector, r_2<Object> found, Object collectResult) {
        try {
            ResultKt.throwOnFailure(collectResult);
        } catch (db.a_2 abort) {
            if (abort.owner != collector) {
                throw abort;
            }
        }
        if (found.a == NO_MATCH) {
            throw new NoSuchElementException("Expected at least one element matching the predicate");
        }
        return found.a;
    }
}
