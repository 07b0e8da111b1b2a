/*
 * Fragment that shows the capture processing layout and ties its progress bar to the controller's
 * processing state. onCreateView inflates the layout and wraps the layout and the bar in a
 * RowConsumer, also passing 8. It then registers that consumer as an observer of the processing
 * state, with the fragment as owner.
 */
package app.liveness2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.IxleVio.Attendance.R;

import consumers.RowConsumer;
import app.liveness.AppServices;
import app.liveness.ui.BaseFragment;

public final class LivenessProcessingFragment extends BaseFragment {
    public static final int MAGIC;

    static {
        MAGIC = 0;
    }

    @Override
    public final View findRootView(View container) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.facesdk_fragment_capture_processing, container, false);
        ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
        RowConsumer consumer = new RowConsumer(this, layout, progressBar, 8);
        AppServices.getInstance().getController().getProcessingState().observe(this, consumer);
        return layout;
    }
}
