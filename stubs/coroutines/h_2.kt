// Stand-in for kotlinx-coroutines' FlowCollector under its shrunk name: emit is `a`.
package coroutines

import kotlinx.coroutines.flow.FlowCollector

interface h_2<T> : FlowCollector<T> {
    suspend fun a(value: T)

    override suspend fun emit(value: T) = a(value)
}
