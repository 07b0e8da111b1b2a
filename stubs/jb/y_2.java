// Stand-in for okio's Path under its shrunk name, holding the real one.
package jb;

public final class y_2 {
    public final okio.Path path;

    public y_2(okio.Path path) {
        this.path = path;
    }
}
