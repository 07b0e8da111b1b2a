/*
 * Continuation for a suspended PrefsStore.readData call: on resume it saves the result, sets the
 * sign bit of label and calls readData again with itself and a null first argument.
 */
package flutter.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import store.PrefsStore;

public final class StoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrefsStore this$0;

    public StoreContinuation(PrefsStore this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readData(null, this);
    }
}
