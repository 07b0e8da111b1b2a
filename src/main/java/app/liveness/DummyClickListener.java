/*
 * Setting any click listener makes the view clickable, so it consumes the tap even though this one
 * does nothing.
 */
package app.liveness;

import android.view.View;

/** Swallows taps, so that a layer such as the onboarding screen does not pass them below. */
public final class DummyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
