package lantato;

/** Where a video upload's completion goes: the plugin, while it is attached to the engine. */
public final class ChannelHolder {
    public ResultListener target;
}
