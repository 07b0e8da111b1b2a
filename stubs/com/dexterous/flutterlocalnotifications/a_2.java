// Stand-in for the shrinker's helper merged into this plugin's package: ResourcesCompat's API 26
// getFont.
package com.dexterous.flutterlocalnotifications;

import android.content.res.Resources;
import android.graphics.Typeface;

public final class a_2 {
    private a_2() {
    }

    public static Typeface j(int id, Resources resources) {
        return resources.getFont(id);
    }
}
