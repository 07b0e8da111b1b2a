/*
 * Collects a flow until the predicate first accepts a value, then stores that value in the shared
 * reference so the caller can read it after collection ends. Rejected values leave the reference
 * untouched, and the caller must catch the thrown exception.
 */
package coroutines

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class PredicateCollector(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {

    @JvmField
    val predicate: suspend (Any?) -> Boolean = predicate

    @JvmField
    val result: Ref.ObjectRef<Any?> = result

    override suspend fun emit(value: Any?) {
        val predicateResult = predicate(value)
        if (predicateResult) {
            result.element = value
            // Stops collecting once a matching value has been stored
            throw AbortFlowException(this)
        }
    }
}
