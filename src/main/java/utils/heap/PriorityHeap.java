/*
 * Keeps HeapNode items in an array-backed binary min-heap ordered by compareTo, with the smallest
 * at index 0. Each node records its slot and owning heap, and swap keeps the slots current, so
 * remove reaches a node directly instead of searching. The count lives in a volatile field updated
 * through an atomic updater, so size() needs no lock. peek and remove synchronize on the heap,
 * while add, removeAt, siftUp and swap take no lock of their own.
 */
package utils.heap;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import common.HeapNode;
import common.HeapOwner;
import kotlin.jvm.internal.Intrinsics;

public class PriorityHeap implements HeapOwner {

    /**
     * Created lazily with room for 4 and doubled when full. Slots at size() and beyond are null.
     */
    public HeapNode[] items;


    public final void add(HeapNode item) {
        // The node is attached before it is placed, so remove later sees a non-null owner.
        item.setHeap((HeapOwner) this);
        var items = this.items;
        if (items == null) {
            items = new HeapNode[4];
            this.items = items;
        } else if (this.size() >= items.length) {
            // Growth doubles the capacity: a fifth add to a full array of 4 copies into 8 slots.
            var copy = Arrays.copyOf(items, size() * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            items = copy;
            this.items = items;
        }
        var size = this.size();
        // The count rises before the store, so the new node takes the old size as its slot. siftUp
        // then moves it toward the root while it is smaller than its parent.
        SIZE_UPDATER.set(this, size + 1);
        items[size] = item;
        item.index = size;
        this.siftUp(size);
    }

    // Looked up by name through SIZE_UPDATER.
    private volatile int _size;

    /**
     * A field updater gives atomic get and set on _size without a separate AtomicInteger per heap.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(PriorityHeap.class, "_size");

    public final int size() {
        return SIZE_UPDATER.get(this);
    }

    public final HeapNode peek() {
        synchronized (this) {
            var items = this.items;
            // Returns the smallest node, or null before the first add or once removals have
            // cleared slot 0.
            return items != null ? items[0] : null;
        }
    }

    public final void remove(HeapNode node) {
        synchronized (this) {
            // A detached node has a null owner and is ignored, so a second remove of the same node
            // does nothing.
            if (!(node.getHeap() == null)) {
                this.removeAt(node.index);
            }
        }
    }

    public final HeapNode removeAt(int index) {
        var items = this.items;
        Intrinsics.checkNotNull(items);
        // Decrementing first makes size() the index of the last node. That node moves into the
        // gap, and after the swap the removed node sits in that slot. For example, with 5 nodes,
        // removeAt(1) sets size to 4 and swaps slots 1 and 4.
        this.SIZE_UPDATER.set(this, this.size() - 1);

        // Moves the last element into the freed slot and restores the heap order.
        reorder: {
            // When the last node itself is removed, index equals size() and no reordering is done.
            if (index < this.size()) {
                swap(index, this.size());
                int parentIndex = (index - 1) / 2;
                // The moved node may be smaller than its new parent. Then it only needs sifting
                // up, and the downward pass is skipped.
                if (index > 0) {
                    HeapNode item = items[index];
                    Intrinsics.checkNotNull(item);
                    HeapNode parent = items[parentIndex];
                    Intrinsics.checkNotNull(parent);
                    if (item.compareTo(parent) < 0) {
                        swap(index, parentIndex);
                        siftUp(parentIndex);
                        break reorder;
                    }
                }

                while (true) {
                    // Sifts down: picks the smaller of up to two children and swaps while the
                    // moved node is greater, stopping at a leaf.
                    int childIndex = 2 * index + 1;
                    if (childIndex >= size()) {
                        break;
                    }
                    var items2 = this.items;
                    Intrinsics.checkNotNull(items2);
                    if (childIndex + 1 < size()) {
                        HeapNode child = items2[childIndex + 1];
                        Intrinsics.checkNotNull(child);
                        HeapNode child2 = items2[childIndex];
                        Intrinsics.checkNotNull(child2);
                        if (child.compareTo(child2) < 0) {
                            childIndex++;
                        }
                    }
                    HeapNode item2 = items2[index];
                    Intrinsics.checkNotNull(item2);
                    HeapNode child3 = items2[childIndex];
                    Intrinsics.checkNotNull(child3);
                    if (item2.compareTo(child3) <= 0) {
                        break;
                    }
                    swap(index, childIndex);
                    index = childIndex;
                }
            }
        }

        // The removed node now sits one past the live range. It is detached, its index is set to
        // -1, and its slot is cleared so the array keeps no stale reference.
        HeapNode itemToRemove = items[size()];
        Intrinsics.checkNotNull(itemToRemove);
        itemToRemove.setHeap(null);
        itemToRemove.index = -1;
        items[size()] = null;
        return itemToRemove;
    }

    public final void siftUp(int index) {
        int parent;
        while (index > 0) {
            var arr = this.items;
            Intrinsics.checkNotNull(arr);
            parent = (index - 1) / 2;
            Comparable comparable = arr[parent];
            Intrinsics.checkNotNull(comparable);
            HeapNode heapNode = arr[index];
            Intrinsics.checkNotNull(heapNode);
            // Stops once the parent is not greater, so a node never rises above an equal parent.
            if (comparable.compareTo(heapNode) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    /**
     * Updates both nodes' index together with the array, which keeps node.index valid for remove.
     */
    public final void swap(int i, int j) {
        var arr = this.items;
        Intrinsics.checkNotNull(arr);
        HeapNode temp = arr[j];
        Intrinsics.checkNotNull(temp);
        HeapNode heapNode = arr[i];
        Intrinsics.checkNotNull(heapNode);
        arr[i] = temp;
        arr[j] = heapNode;
        temp.index = i;
        heapNode.index = j;
    }
}
