// Stand-in for androidx.window's MulticastConsumer: the consumer a window's layout changes go to.
package windowbridge;

import java.util.function.Consumer;

import windowlayout.LayoutInfo;

public final class WindowLayoutHost {
    public final Consumer<LayoutInfo> consumer;

    public WindowLayoutHost(Consumer<LayoutInfo> consumer) {
        this.consumer = consumer;
    }
}
