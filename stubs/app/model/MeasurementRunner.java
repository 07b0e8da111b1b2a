// Stand-in for Play services measurement's service as its stored-entries update uses it: the store of pending
// entries by key.
package app.model;

import android.util.SparseArray;

public class MeasurementRunner {
    public final Store store = new Store();

    public Store getStore() {
        return store;
    }

    public static final class Store {
        private SparseArray<Object> entries = new SparseArray<>();

        public SparseArray loadEntries() {
            return entries.clone();
        }

        public void saveEntries(SparseArray saved) {
            entries = saved.clone();
        }
    }
}
