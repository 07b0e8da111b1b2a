// Stand-in for DataStore's Preferences.Key: a preference's name.
package preferences;

/**
 * No toString override here, whereas DataStore's Key returns its name.
 */
public final class PrefKey {
    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PrefKey && ((PrefKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
