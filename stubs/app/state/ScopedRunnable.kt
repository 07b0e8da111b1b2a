// Stand-in for the onUndeliveredElement callback of DataStore's SimpleActor.
package app.state

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

fun interface ScopedRunnable {
    fun onUndelivered(message: Any?, cause: Throwable?)

    companion object {
        /** An update still queued when the scope ends fails its waiting caller. */
        @JvmField
        val DEFAULT = ScopedRunnable { message, cause ->
            (message as? CompletableDeferred<*>)?.completeExceptionally(
                cause ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
        }
    }
}
