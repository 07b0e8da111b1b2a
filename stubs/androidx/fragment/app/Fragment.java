// Stand-in for androidx.fragment.app.Fragment: a part of a FragmentActivity's screen with its own
// view and lifecycle, moved through its states by the activity's FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity host;
    int containerId;
    String tag;
    private Bundle arguments;
    private View view;
    private final Lifecycle lifecycle = new Lifecycle();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The host activity while the fragment is added, else null. */
    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Resources getResources() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host.getResources();
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** The view onCreateView returned, until the fragment is removed or its host destroyed. */
    public View getView() {
        return view;
    }

    /** The host is never recreated here, so every instance is kept anyway. */
    public void setRetainInstance(boolean retain) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /**
     * Steps up or down to the target state, one callback each step. The view is added to the host's
     * view with the container id, and removed from it again.
     */
    void moveTo(int target) {
        for (; state < target; state++) {
            if (state == INITIALIZING) {
                onAttach(host);
                onCreate(null);
                lifecycle.setCurrentState(Lifecycle.State.CREATED);
            } else if (state == CREATED) {
                ViewGroup container = host.findViewById(containerId);
                view = onCreateView(host.getLayoutInflater(), container, null);
                if (view != null) {
                    // A container id that finds no view leaves the view unattached here, while
                    // androidx throws IllegalArgumentException.
                    if (container != null) container.addView(view);
                    onViewCreated(view, null);
                }
            } else if (state == VIEW_CREATED) {
                lifecycle.setCurrentState(Lifecycle.State.STARTED);
            } else {
                onResume();
                lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            }
        }
        for (; state > target; state--) {
            if (state == RESUMED) {
                // onPause runs before observers see STARTED here, while androidx moves the
                // lifecycle first and then calls onPause.
                onPause();
                lifecycle.setCurrentState(Lifecycle.State.STARTED);
            } else if (state == STARTED) {
                lifecycle.setCurrentState(Lifecycle.State.CREATED);
            } else if (state == VIEW_CREATED) {
                if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                view = null;
            } else {
                // onDestroy runs before DESTROYED is set here, while androidx moves the lifecycle
                // to DESTROYED first.
                onDestroy();
                lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                onDetach();
                host = null;
            }
        }
    }
}
