// Stand-in for the DataStore of the async shared_preferences API: reads its file once, on the IO
// dispatcher, then keeps the preferences in memory; an edit changes a copy, which becomes the data.
package store;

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
    private f1.a_2 data;

    public PrefsStore(FileDataStore file) {
        this.file = file;
    }

    /** Suspending: the preferences (an f1.a_2), read from the file the first time. */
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
            data = (f1.a_2) result;
        }
        return data;
    }

    /** DataStore.edit, blocking, for a transform that does not suspend: it changes a copy of the data. */
    public Object edit(Function2 transform) throws InterruptedException {
        f1.a_2 copy = new f1.a_2(false);
        copy.values.putAll(((f1.a_2) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> readData(null, continuation))).values);
        transform.invoke(copy, null);
        data = copy;
        return Unit.INSTANCE;
    }
}
