// Stand-in for DataStore's MutablePreferences: the empty preferences a missing file reads as, and the
// copy that an edit changes.
package androidx.datastore.preferences.core;

import java.util.LinkedHashMap;
import java.util.Map;

import preferences.PrefKey;

public final class MutablePreferences {
    public final Map<PrefKey, Object> values = new LinkedHashMap<>();

    /**
     * startFrozen is ignored here, while androidx rejects a set on frozen preferences.
     */
    public MutablePreferences(boolean startFrozen) {
    }

    /** MutablePreferences.set. */
    public void set(PrefKey key, Object value) {
        values.put(key, value);
    }
}
