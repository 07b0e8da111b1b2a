// Stand-in for the shrunk type of a Flow.first predicate: a suspending test of one value.
package coroutines

interface c0_2 : suspend (Any?) -> Boolean
