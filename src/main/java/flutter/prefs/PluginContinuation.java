/*
 * Continuation for a suspended PrefsPlugin.readPreferences call: on resume it stores the incoming
 * result and calls readPreferences again with itself, passing null as the first argument.
 */
package flutter.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PluginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrefsPlugin this$0;

    public PluginContinuation(PrefsPlugin plugin, Continuation completion) {
        super(completion);
        this.this$0 = plugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with the sign bit keeps the lower bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readPreferences(null, this);
    }
}
