// Stand-in for the parsing MethodCallHandlers of Flutter's DeferredComponentChannel (kind 1) and
// ProcessTextChannel (kind 7).
package app.handlers;

import app.support.DetectRequest;

import l9.m_2;
import l9.n_2;
import l9.o_2;

public final class HandlerAdapter implements n_2 {
    public HandlerAdapter(DetectRequest channel, int kind) {
    }

    /**
     * Each channel hands its calls to its platform handler: the deferred-component manager (kind 21's secondary)
     * or the process-text handler (kind 22's tertiary). Without one, as here, the call is left unanswered.
     */
    @Override
    public void onMethodCall(m_2 call, o_2 result) {
    }
}
