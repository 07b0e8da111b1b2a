/*
 * Resumes a suspended PrefsPlugin.readPreferences call by saving the result, marking label and
 * re-entering readPreferences with this object and a null first argument.
 */
package flutter.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PrefsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrefsPlugin this$0;

    public PrefsContinuation(PrefsPlugin this$0, Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set; the lower bits of label are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readPreferences(null, this);
    }
}
