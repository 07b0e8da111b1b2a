// Stand-in for kotlinx-coroutines' Job.Key: the key of a coroutine context's job element.
package app.common

import app.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object Keys {
    @JvmField
    val JOB: CoroutineContext.Key<CoroutineScope> = object : CoroutineContext.Key<CoroutineScope> {}
}
