/*
 * Checks PriorityHeap as a min-heap of Task nodes ordered by time. peek gives the least node, and
 * remove detaches a node, leaving index -1 and no heap; removing it a second time is also tried.
 * Taking the root five times then drains the remaining nodes in ascending order.
 */
package utils.heap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import common.HeapNode;

import org.junit.Test;

public class PriorityHeapTest {
    /**
     * Tasks compare by time alone, and compareTo casts the other node to Task, so the heap must
     * hold only Tasks.
     */
    static final class Task extends HeapNode {
        final long time;

        Task(long time) {
            this.time = time;
        }

        @Override
        public int compareTo(HeapNode other) {
            return Long.compare(time, ((Task) other).time);
        }
    }

    @Test
    public void keepsDelayedTasksInOrder() {
        PriorityHeap heap = new PriorityHeap();
        assertNull(heap.peek());
        Task[] tasks = {new Task(50), new Task(10), new Task(40), new Task(30), new Task(20), new Task(60)};
        for (Task task : tasks) {
            heap.add(task);
        }
        assertEquals(6, heap.size());
        // tasks[1] holds the least time, 10, so it must be at the root whatever order the six were
        // added in.
        assertSame(tasks[1], heap.peek());

        heap.remove(tasks[3]);
        assertEquals(-1, tasks[3].index);
        assertNull(tasks[3].getHeap());
        // A second remove of the already detached node must leave the heap as it was: the five
        // removals below still find the five remaining times, and after them the heap is empty.
        heap.remove(tasks[3]);

        long[] order = new long[5];
        for (int i = 0; i < order.length; i++) {
            order[i] = ((Task) heap.removeAt(0)).time;
        }
        assertEquals("[10, 20, 40, 50, 60]", java.util.Arrays.toString(order));
        assertNull(heap.peek());
    }
}
