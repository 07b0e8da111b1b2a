// Stand-in for DataStore's MutablePreferences: the empty preferences a missing file reads as.
package f1;

public final class a_2 {
    public a_2(boolean startFrozen) {
    }
}
