package lantato;

import plugin.ChannelHandler;
import channel.ChannelResult;

/** Stores the given {@link ChannelResult} in one of two slots of a {@link ResultListener}. */
public final class ChannelListener implements ChannelHandler {

    /** receives the stored results */
    public final ResultListener bridge;

    /**
     * 0 selects primaryResult, and any other value selects secondaryResult.
     */
    public final int variant;

    public ChannelListener(ResultListener bridge, int variant) {
        this.variant = variant;
        this.bridge = bridge;
    }

    /** {@inheritDoc} */
    @Override
    public final void onCancel() {
    }

    /** {@inheritDoc} */
    @Override
    public final void onListen(Object arguments, ChannelResult data) {
        switch (variant) {
            case 0:
                // Each call overwrites the slot's previous result, and onCancel leaves stored
                // results in place.
                bridge.primaryResult = data;
                return;
            default:
                bridge.secondaryResult = data;
        }
    }
}
