// Stand-in for Flutter's EventChannel.EventSink.
package channel;

/**
 * Unlike Flutter's EventSink, there is no endOfStream, and error takes no details argument.
 */
public interface ChannelResult {
    /** Sends one event. */
    void success(Object event);

    /** Sends an error event. */
    void error(String errorCode, String errorMessage);
}
