/*
 * Keeps two references while the fragment is attached: the host activity as a UiListener, and a
 * presenter read from AppServices. Both are set in onAttach and cleared in onDetach, so they are
 * usable only between those calls.
 */
package app.liveness.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.liveness.AppServices;

import lantato.JsonWrapper;

public abstract class BaseFragment<T extends UiListener> extends Fragment {

    public UiListener uiListener;
    public JsonWrapper presenter;

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        FragmentActivity activity = this.getActivity();
        // If the activity does not implement UiListener the field stays null. The click listeners
        // check for this and only log an error.
        if (activity instanceof UiListener) this.uiListener = (UiListener) activity;

        AppServices ctx = AppServices.getInstance();
        // With no registered reference the presenter is left unset, which is null unless an
        // earlier attach set it.
        if (ctx.presenterRef != null) {
            this.presenter = (JsonWrapper) ctx.presenterRef.get();
        }
    }

    @Override
    @CallSuper
    public final void onDetach() {
        super.onDetach();

        // Clearing both references means a detached fragment holds on to neither the activity nor
        // the presenter.
        this.uiListener = null;
        this.presenter = null;
    }

    @Nullable
    public abstract View findRootView(@NonNull View view);
}
