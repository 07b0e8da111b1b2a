// Stand-in for kotlinx-coroutines' ThreadSafeHeap as its nodes see it.
package common;

public interface HeapOwner {
}
