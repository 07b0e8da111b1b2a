// Stand-in for android-maps-utils' PreCachingAlgorithmDecorator, handing each zoom level to its algorithm.
package processing;

import java.util.Set;

public final class ExecutorWrapper {
    public final BasicExecutor algorithm;

    public ExecutorWrapper(BasicExecutor algorithm) {
        this.algorithm = algorithm;
    }

    public Set<Set<Object>> getClusters(float zoom) {
        // No per-zoom cache, unlike PreCachingAlgorithmDecorator.
        return algorithm.getClusters(zoom);
    }
}
