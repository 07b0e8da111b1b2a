/*
 * Holds a mutable float x and y pair, both starting at zero.
 */
package app.carousel;

public abstract class Offset {
    public float x;
    public float y;
}
