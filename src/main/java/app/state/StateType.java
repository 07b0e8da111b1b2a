/*
 * Holds seven consecutive int values, 1 through 7, in one shared array.
 */
package app.state;

/**
 * The state types' values, one int each.
 */
public final class StateType {
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7};
}
