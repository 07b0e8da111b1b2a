// Stand-in for kotlinx-coroutines' CoroutineScope: a scope and its context.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ViewRenderer {
    CoroutineContext getContext();
}
