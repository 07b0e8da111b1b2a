// Stand-in for the DataStore of the async shared_preferences API: reads its file once, on the IO
// dispatcher, then keeps the preferences in memory; an edit changes a copy, which becomes the data.
package store;

import androidx.datastore.preferences.core.MutablePreferences;

import datastore.FileDataStore;

import flutter.prefs.StoreContinuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class PrefsStore {
    private final FileDataStore file;
    private MutablePreferences data;

    public PrefsStore(FileDataStore file) {
        this.file = file;
    }

    /** Suspending: the preferences (an MutablePreferences), read from the file the first time. */
    public Object readData(Object unused, Continuation completion) {
        StoreContinuation frame;
        if (completion instanceof StoreContinuation && (((StoreContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (StoreContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new StoreContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (data != null) {
                    return data;
                }
                frame.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> FileDataStore.readFile(file, continuation), frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (data == null) {
            data = (MutablePreferences) result;
        }
        return data;
    }

    /** DataStore.edit, blocking, for a transform that does not suspend: it changes a copy of the data. */
    public Object edit(Function2 transform) throws InterruptedException {
        MutablePreferences copy = new MutablePreferences(false);
        copy.values.putAll(((MutablePreferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> readData(null, continuation))).values);
        // The transform gets a null continuation, so it must finish without suspending, whereas
        // DataStore runs it as a suspending function.
        transform.invoke(copy, null);
        // Only the in-memory data changes: nothing is written back to the file, unlike DataStore,
        // whose edit stores the new preferences before it returns.
        data = copy;
        return Unit.INSTANCE;
    }
}
