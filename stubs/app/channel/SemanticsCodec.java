// Stand-in for the StandardMessageCodec of Flutter's AccessibilityChannel.
package app.channel;

import messaging.BaseMessageCodec;

public final class SemanticsCodec extends BaseMessageCodec {
    public static final SemanticsCodec INSTANCE = new SemanticsCodec();
}
