// Stand-in for Gson's DefaultDateTypeAdapter.DateType (shrunk: a date class and its kind).
package sql.adapters;

public final class ClassAdapterFactory {
    /**
     * Both arguments are dropped here, while Gson's DateType keeps the date class it is given.
     */
    public ClassAdapterFactory(Class<?> dateClass, int kind) {
    }
}
