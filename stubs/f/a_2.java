// Stand-in for the shrinker's merged holder of an atomic flag (atomicfu's AtomicBoolean box).
package f;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    public final Object b;

    public a_2(Object initial) {
        this.b = new AtomicBoolean(Boolean.TRUE.equals(initial));
    }
}
