// Stand-in for the Flutter plugin binding that ChannelHelper kind 22 keeps; nothing reads it.
package plugin;

public final class ChannelBinding {
}
