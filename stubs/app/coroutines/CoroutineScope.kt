// Stand-in for kotlinx-coroutines' Job as a coroutine context element (under Keys.JOB): hands on to a kotlinx Job.
package app.coroutines

import app.common.Keys
import app.state.Completion
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.Job

class CoroutineScope(@JvmField val job: Job) : AbstractCoroutineContextElement(Keys.JOB) {
    /** Runs handler once the job completes, with its cancellation cause or null. */
    fun invokeOnCompletion(handler: Completion) {
        job.invokeOnCompletion(handler)
    }
}
