// Stand-in for a merged class: the message handler of Flutter's AccessibilityChannel (built with its channel,
// DetectRequest kind 20), the heatmap builder holder of google_maps_flutter (kind 8: util.AppLogger.readOptions
// puts the tile provider's builder in value) and a callback built with its ChannelHelper.
package engine;

import app.model.ChannelHelper;

import messaging.DataObserver;

public final class Builder implements DataObserver {
    public Object value;

    public Builder(int kind) {
    }

    public Builder(Object owner) {
        this.value = owner;
    }

    /**
     * An accessibility message goes to the channel's accessibility handler, which only the engine's view
     * attaches; without one the message is answered with null, as after any handled message.
     */
    @Override
    public void onMessage(Object message, ChannelHelper reply) {
        reply.sendReply(null);
    }
}
