// Stand-in for Flutter's BasicMessageChannel.MessageHandler: handles each decoded message and answers
// through the reply (ChannelHelper kind 20).
package messaging;

import app.model.ChannelHelper;

public interface DataObserver {
    void onMessage(Object message, ChannelHelper reply);
}
