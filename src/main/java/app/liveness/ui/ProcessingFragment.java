package app.liveness.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.CallbackDispatcher;
import app.liveness.AppServices;

import com.IxleVio.Attendance.R;

/**
 * The liveness screen's default status UI: a processing pane while the server checks the package, a
 * retry pane with the hints that fit the failure, and a success pane. The theme styles all three.
 */
public class ProcessingFragment extends BaseUiFragment {

    /**
     * These fields stay null until bindViews or the matching find method sets them.
     */
    public ProgressBar progressBar;
    public TextView processingTitle;
    public View processingBackground;
    public View processingCloseButton;
    public View retryBackground;
    public TextView retryTitle;
    public TextView retryHint;
    public TextView subjectHint;
    public TextView environmentHint;
    public Button retryButton;
    public ImageButton retryCloseButton;
    public View successBackground;
    public ImageView successImage;

    /** Kind 23 is CallbackDispatcher's observer that styles this fragment. */
    public final CallbackDispatcher themeObserver = new CallbackDispatcher(this, 23);

    @Override
    public int getLayoutId() {
        return R.layout.facesdk_fragment_processing;
    }

    @Override
    public void bindViews(@NonNull View view) {
        // The close buttons and backgrounds are not looked up here; their fields are set only
        // inside the find methods below.
        progressBar = view.findViewById(R.id.progressBar);
        processingTitle = view.findViewById(R.id.processingTitle);
        retryTitle = view.findViewById(R.id.retryTitle);
        retryHint = view.findViewById(R.id.retryHint);
        subjectHint = view.findViewById(R.id.subjectHint);
        environmentHint = view.findViewById(R.id.environmentHint);
        retryButton = view.findViewById(R.id.retryButton);
        successImage = view.findViewById(R.id.successImage);
        super.bindViews(view);
        // The theme observer is registered with this fragment as lifecycle owner, so LiveData also
        // drops it when the fragment is destroyed. It gets the current theme once the fragment is
        // started.
        AppServices.getInstance().getController().getUiStateData().observe(this, themeObserver);
    }

    /** The activity's unregisterListeners calls this: the theme no longer reaches this fragment. */
    @Override
    public void onBindDone() {
        AppServices.getInstance().getController().getUiStateData().removeObserver(themeObserver);
    }

    /** Shows the hint of each string id given; null or empty shows only the general hint. */
    @Override
    public void applyColors(int[] hints) {
        // Example: with hints containing only livenessRetry_text_subject, the subject hint shows
        // and the environment hint hides; null hides both. retryHint is never toggled here.
        subjectHint.setVisibility(contains(hints, R.string.livenessRetry_text_subject) ? View.VISIBLE : View.GONE);
        environmentHint.setVisibility(contains(hints, R.string.livenessRetry_text_environment) ? View.VISIBLE : View.GONE);
    }

    private static boolean contains(int[] values, int value) {
        // A linear scan in which null counts as containing nothing.
        if (values != null) for (int v : values) if (v == value) return true;
        return false;
    }

    @Override
    public View findRootView(@NonNull View view) {
        // The assignment inside return stores the view in its field and returns it in one step;
        // the other finders with fields use the same pattern.
        return processingCloseButton = view.findViewById(R.id.processingCloseButton);
    }

    @Override
    public View findCloseButton(@NonNull View view) {
        return retryCloseButton = view.findViewById(R.id.retryCloseButton);
    }

    @Override
    public View findRetryButton(@NonNull View view) {
        // Unlike the other finders, this one stores nothing, because bindViews sets retryButton
        // itself.
        return view.findViewById(R.id.retryButton);
    }

    @Override
    public View findPrimaryView(@NonNull View view) {
        return processingBackground = view.findViewById(R.id.processingBackground);
    }

    @Override
    public View findSecondaryView(@NonNull View view) {
        return retryBackground = view.findViewById(R.id.retryBackground);
    }

    @Override
    public View findTertiaryView(@NonNull View view) {
        return successBackground = view.findViewById(R.id.successBackground);
    }
}
