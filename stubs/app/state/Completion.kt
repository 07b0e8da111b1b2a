// Stand-in for DataStore's SimpleActor completion handler: when the scope's job ends, reports it, closes the
// actor's queue (DetectRequest kind 4, tertiary) and hands each message still queued to the undelivered callback.
package app.state

import app.support.DetectRequest
import kotlinx.coroutines.channels.Channel

class Completion(
    @JvmField val onComplete: Engine,
    @JvmField val actor: DetectRequest,
    @JvmField val undelivered: ScopedRunnable,
    kind: Int,
) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        onComplete.onComplete(cause)
        val queue = actor.tertiary as Channel<Any?>
        queue.close(cause)
        while (true) {
            val message = queue.tryReceive().getOrNull() ?: break
            undelivered.onUndelivered(message, cause)
        }
    }
}
