// Stand-in for kotlinx's AtomicInt (the DataStore actor's count of queued messages).
package app.atomic;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter extends AtomicInteger {
    public Counter(int initialValue) {
        super(initialValue);
    }
}
