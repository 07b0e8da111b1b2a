// Stand-in for Gson's DefaultDateTypeAdapter.DateType (shrunk: a date class and its kind).
package sql.adapters;

public final class ClassAdapterFactory {
    public final Class<?> dateClass;
    public final int kind;

    public ClassAdapterFactory(Class<?> dateClass, int kind) {
        this.dateClass = dateClass;
        this.kind = kind;
    }
}
