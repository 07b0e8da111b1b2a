/*
 * Declares a callback that builds an Intent from an ActivityHost and options, and parses a
 * returned Intent and result code back into a value. Its default createHandle only null-checks
 * context and returns null.
 */
package app.compat;

import android.content.Intent;

import app.dispatch.ActivityHost;
import kotlin.jvm.internal.Intrinsics;

public abstract class CompatCallback {
    public abstract Intent buildIntent(ActivityHost context, Object options);

    public abstract Object parseResult(Intent data, int resultCode);

    public CompatWrapper createHandle(ActivityHost context, Object options) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
