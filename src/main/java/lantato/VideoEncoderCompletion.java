package lantato;

/** The liveness screen's hook that reports each uploaded video (AppServices.jsonSourceRef). */
public final class VideoEncoderCompletion {
    public final ChannelHolder channel;

    public VideoEncoderCompletion(ChannelHolder channel) {
        this.channel = channel;
    }
}
