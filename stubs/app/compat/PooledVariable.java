// Stand-in for ConstraintLayout's SolverVariable (an array element type only).
package app.compat;

public final class PooledVariable {
}
