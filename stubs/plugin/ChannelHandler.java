// Stand-in for Flutter's EventChannel.StreamHandler: Dart starts and stops listening to a stream.
package plugin;

import channel.ChannelResult;

public interface ChannelHandler {
    /** Dart listens; events go to events until onCancel. */
    void onListen(Object arguments, ChannelResult events);

    void onCancel();
}
