/*
 * Single-method predicate over an Android View.
 */
package conversion;

import android.view.View;

/** A test on a view, which the shrinker merged into the plugin's JSON encoder. */
public interface Converter {
    boolean matches(View view);
}
