/*
 * Declares methods to add and remove listeners for changes in multi-window mode.
 */
package app.core;

import app.function.MultiWindowModeListener;

public interface MultiWindowModeListenerHost {
    void addOnMultiWindowModeChangedListener(MultiWindowModeListener multiWindowModeListener);

    void removeOnMultiWindowModeChangedListener(MultiWindowModeListener multiWindowModeListener);
}
