/*
 * Allocates two null-filled arrays of the same given length, one for values and one for
 * ThreadElement entries. The ExecutionContext argument is not kept.
 */
package utils.heap;

import common.ThreadElement;
import coroutine.ExecutionContext;

public final class ArrayHolder {
    public final Object[] values;
    public final ThreadElement[] types;

    public ArrayHolder(ExecutionContext typeCast, int size) {
        this.values = new Object[size];
        this.types = new ThreadElement[size];
    }
}
