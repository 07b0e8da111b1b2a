// Stand-in for DataStore's closeable read scope.
package b1;

public interface y0_2 {
    void close();
}
