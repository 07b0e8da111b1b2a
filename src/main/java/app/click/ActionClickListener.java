/*
 * Forwards a fragment's click to the UiListener the fragment holds. The listener is read at click
 * time, not at construction, so one attached after the listener was built is still used.
 */
package app.click;

import android.view.View;

import app.liveness.ui.BaseFragment;
import app.liveness.ui.UiListener;

import logging.AppLogger;

/**
 * A UI fragment's root or exit click: kind 4, the only kind the fragments make, hands it to the
 * host activity as its UI event.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final BaseFragment fragment;

    public ActionClickListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UiListener listener = fragment.uiListener;
        // With no listener, the code logs an error and drops the click instead of throwing.
        if (listener == null) {
            AppLogger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        listener.onUiEvent();
    }
}
