// Stand-in for androidx.core's Consumer<MultiWindowModeChangedInfo> (a parameter type only).
package app.function;

public interface MultiWindowModeListener {
}
