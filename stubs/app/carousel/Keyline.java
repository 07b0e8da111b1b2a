// Stand-in for Material's KeylineState.Keyline (an element of the debug keyline list only).
package app.carousel;

public final class Keyline {
}
