// Stand-in for android-maps-utils' ScreenBasedAlgorithmAdapter: the algorithm behind its lock.
package processing;

import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SafeProcessor {
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final ExecutorWrapper algorithm;

    public SafeProcessor(ExecutorWrapper algorithm) {
        this.algorithm = algorithm;
    }

    /** getClusters: the clusters at a zoom level. */
    public Set<Set<Object>> computeTiles(float zoom) {
        return algorithm.getClusters(zoom);
    }

    public void unlock() {
        lock.writeLock().unlock();
    }
}
