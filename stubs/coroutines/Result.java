// Stand-in for kotlinx-coroutines' FlowCollector as Java sees it under this shrunk name: emit is `complete`.
package coroutines;

import continuation.Continuation2;

public interface Result {
    Object complete(Object value, Continuation2 continuation);
}
