// Stand-in for kotlinx-coroutines' ThreadSafeHeapNode: a node that knows its heap and its slot there.
package common;

public abstract class HeapNode implements Comparable<HeapNode> {
    public int index = -1;
    private HeapOwner heap;

    public HeapOwner getHeap() {
        return heap;
    }

    public void setHeap(HeapOwner heap) {
        this.heap = heap;
    }
}
