// Stand-in for the onComplete callback of DataStore's SimpleActor.
package app.state

fun interface Engine {
    fun onComplete(cause: Throwable?)
}
