/*
 * LiveData observer that toggles a progress bar. Only Boolean.FALSE hides it; true, null or any
 * other value shows it.
 */
package consumers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

/**
 * Kind 8: the processing spinner of the face capture screen shows while processing is on.
 */
public final class RowConsumer implements Observer<Object> {
    public final ProgressBar progressBar;

    public RowConsumer(Fragment fragment, View layout, ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onChanged(Object processing) {
        // For example, a null emission leaves the spinner visible.
        this.progressBar.setVisibility(Boolean.FALSE.equals(processing) ? View.GONE : View.VISIBLE);
    }
}
