// Stand-in for firebase-components' LazySet: providers kept until the set is first read, values from then on.
package components;

import java.util.Set;

public final class LazySetHolder {
    /** The resolved values, null until the set is first read. */
    public Set<Object> values;
    public final Set<Object> providers;

    public LazySetHolder(Set<Object> providers) {
        this.providers = providers;
    }
}
