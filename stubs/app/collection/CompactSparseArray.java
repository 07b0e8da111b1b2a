// Stand-in for androidx.collection's LongSparseArray.
package app.collection;

import android.util.LongSparseArray;

public class CompactSparseArray extends LongSparseArray<Object> {
}
