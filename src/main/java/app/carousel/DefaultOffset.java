/*
 * Concrete Offset that adds no members, so it holds only x and y.
 */
package app.carousel;

public final class DefaultOffset extends Offset {}
