/*
 * Collects the R.styleable arrays in one place so that views index them by the positions noted;
 * the private constructor prevents instances.
 */
package app.liveness;

import com.IxleVio.Attendance.R;

/** The attribute arrays that the face views read, from res/values/screens.xml. */
public final class Styleables {
    /** 0: show the blinking animation. */
    public static final int[] notificationTextAttrs = R.styleable.NotificationTextView;
    /** 0: the dark overlay colour, 1: the light one. */
    public static final int[] faceOverlayAttrs = R.styleable.FaceAreaView;

    private Styleables() {
    }
}
