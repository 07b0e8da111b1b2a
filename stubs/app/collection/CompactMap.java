// Stand-in for androidx.collection's ArrayMap.
package app.collection;

import java.util.HashMap;

public class CompactMap extends HashMap<Object, Object> {
}
