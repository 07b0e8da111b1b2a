// Stand-in for DataStore's MutablePreferences: the empty preferences a missing file reads as.
package f1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    public final Map<Object, Object> values = new LinkedHashMap<>();
    public final boolean frozen;

    public a_2(boolean startFrozen) {
        this.frozen = startFrozen;
    }
}
