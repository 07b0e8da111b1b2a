// Stand-in for androidx.profileinstaller's delayed install step: records, in the app's files, that the profile of
// the current install was written (ProfileInstaller's profileinstaller_profileWrittenFor_lastUpdateTime.dat).
package profile;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class DelayedProfileInstall implements Runnable {
    public static final String MARKER = "profileinstaller_profileWrittenFor_lastUpdateTime.dat";
    private final Context context;

    /**
     * kind is never read.
     */
    public DelayedProfileInstall(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            long lastUpdateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            // Only notes the time, as decimal text; ProfileInstaller writes the profile first and
            // stores the time as a binary long.
            Files.write(new File(context.getFilesDir(), MARKER).toPath(), String.valueOf(lastUpdateTime).getBytes(StandardCharsets.UTF_8));
        } catch (PackageManager.NameNotFoundException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
