// Stand-in for androidx.collection's SimpleArrayMap.
package app.collection;

import java.util.HashMap;

public class KeyedArrayMap extends HashMap<Object, Object> {
}
