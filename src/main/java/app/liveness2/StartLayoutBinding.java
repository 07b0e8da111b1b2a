/*
 * An immutable holder of the onboarding layer's views, so screens read them as fields. Its close
 * and start buttons get the liveness ActionClickListener's kinds 0 and 1, and its root is the
 * layer that the start path hides.
 */
package app.liveness2;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the liveness screen's onboarding layout (startLayout). */
public final class StartLayoutBinding {
    /**
     * The layer whose visibility decides whether the onboarding screen covers the capture view.
     */
    public final ConstraintLayout root;
    public final ImageView accessoriesImage;
    public final TextView accessoriesLabel;
    public final ImageView cameraLevelImage;
    public final TextView cameraLevelLabel;
    /**
     * The close button, which cancels the check (listener kind 0).
     */
    public final ImageButton closeButton;
    public final TextView messageLabel;
    public final TextView titleLabel;
    public final ImageView illuminationImage;
    public final TextView illuminationLabel;
    /**
     * The start button, which opens the transaction (listener kind 1).
     */
    public final Button startButton;

    public StartLayoutBinding(ConstraintLayout root, ImageView accessoriesImage, TextView accessoriesLabel,
            ImageView cameraLevelImage, TextView cameraLevelLabel, ImageButton closeButton, TextView messageLabel,
            TextView titleLabel, ImageView illuminationImage, TextView illuminationLabel, Button startButton) {
        // Each field takes the argument in the same position, and no view is checked for null.
        this.root = root;
        this.accessoriesImage = accessoriesImage;
        this.accessoriesLabel = accessoriesLabel;
        this.cameraLevelImage = cameraLevelImage;
        this.cameraLevelLabel = cameraLevelLabel;
        this.closeButton = closeButton;
        this.messageLabel = messageLabel;
        this.titleLabel = titleLabel;
        this.illuminationImage = illuminationImage;
        this.illuminationLabel = illuminationLabel;
        this.startButton = startButton;
    }
}
