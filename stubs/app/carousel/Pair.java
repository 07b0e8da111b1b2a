// Stand-in for Material's carousel KeylineState (the two ends of a keyline range: a parameter type only).
package app.carousel;

public final class Pair {
}
