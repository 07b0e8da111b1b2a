/*
 * Inflates the subclass layout and wires its controls in bindViews. The root view gets an
 * ActionClickListener, the retry and close buttons get ButtonClickListener with RETRY_ACTION and
 * CLOSE_ACTION, and three more views are looked up and kept in fields. Subclasses supply the
 * layout id and the finders, and any finder may return null to skip its wiring.
 */
package app.liveness.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.ActionClickListener;

public abstract class BaseUiFragment extends BaseFragment<UiFragmentCallback> {

    /**
     * Matched by ButtonClickListener.onClick, where this value selects the session restart branch.
     */
    public static final int RETRY_ACTION = 0;

    /**
     * Takes the default branch in ButtonClickListener, which cancels through the activity.
     */
    static final int CLOSE_ACTION = 1;

    public View primaryView;
    public View secondaryView;
    public View tertiaryView;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot uses the container only for layout parameters; the
        // fragment framework adds the view itself.
        View view = inflater.inflate(this.getLayoutId(), container, false);
        this.bindViews(view);
        return view;
    }

    /**
     * Marked CallSuper: an override that skips this call leaves the buttons without listeners and
     * the three view fields null.
     */
    @CallSuper
    public void bindViews(@NonNull View view) {
        View root = this.findRootView(view);
        if (root != null) root.setOnClickListener(new ActionClickListener(this, 4));

        View retry = this.findRetryButton(view);
        if (retry != null) retry.setOnClickListener(new ButtonClickListener(this, RETRY_ACTION));

        View close = this.findCloseButton(view);
        if (close != null) close.setOnClickListener(new ButtonClickListener(this, CLOSE_ACTION));

        // These lookups run after the listeners are set, and their results are kept for subclasses
        // to use later.
        this.primaryView = this.findPrimaryView(view);
        this.secondaryView = this.findSecondaryView(view);
        this.tertiaryView = this.findTertiaryView(view);
    }

    public void onBindDone() {}

    public abstract void applyColors(int[] colors);

    public abstract View findCloseButton(@NonNull View view);

    public abstract View findPrimaryView(@NonNull View view);

    public abstract int getLayoutId();

    public abstract View findRetryButton(@NonNull View view);

    public abstract View findSecondaryView(@NonNull View view);

    public abstract View findTertiaryView(@NonNull View view);
}
