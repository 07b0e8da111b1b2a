/*
 * Base for keylines that carry a fixed integer index set at construction.
 */
package app.carousel;

public abstract class BaseKeyline {
    public final int index;

    public BaseKeyline(int index) {
        this.index = index;
    }
}
