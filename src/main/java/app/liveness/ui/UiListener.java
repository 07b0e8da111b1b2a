/*
 * The callback interface that BaseFragment.onAttach looks for on the host activity.
 */
package app.liveness.ui;

public interface UiListener {
    void onUiEvent();
}
