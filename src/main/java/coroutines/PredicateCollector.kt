package coroutines

import coroutines.c0_2
import coroutines.h_2

class PredicateCollector(predicate: c0_2, result: qa.r_2<Any?>) : h_2<Any?> {

    @JvmField
    val predicate: suspend (Any?) -> Boolean = predicate

    @JvmField
    val result: qa.r_2<Any?> = result

    /**
     * Values that fail the predicate are ignored, and collection continues with the next one.
     */
    override suspend fun a(value: Any?) {
        val predicateResult = predicate(value)
        if (predicateResult) {
            result.a = value
            // Stops collecting once a matching value has been stored
            throw db.a_2(this)
        }
    }
}
