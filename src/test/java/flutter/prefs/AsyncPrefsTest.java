/*
 * Writes a flag through PrefsPlugin over a file-backed PrefsStore in a temporary folder and reads
 * the preferences back: the map is empty before the write and holds just that flag after it.
 */
package flutter.prefs;

import static org.junit.Assert.assertEquals;

import datastore.FileDataStore;

import java.io.File;
import java.util.Collections;

import androidx.datastore.core.okio.OkioSerializer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okio.FileSystem;
import okio.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import store.PrefsStore;

/** The async API's pieces: SetFlagLambda's edit, and the read that suspends and resumes through the continuations. */
public class AsyncPrefsTest {
    /**
     * Gives each test a fresh folder, so the preferences file never exists before the first read.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void flagSetThroughTheStoreIsReadBack() throws Exception {
        FileDataStore file = new FileDataStore(FileSystem.SYSTEM,
                Path.get(new File(folder.getRoot(), "settings.preferences_pb")), (OkioSerializer) source -> null);
        PrefsPlugin plugin = new PrefsPlugin(new PrefsStore(file));
        assertEquals(Collections.emptyMap(), read(plugin));
        plugin.setBool("tracking", true);
        assertEquals(Collections.singletonMap("tracking", true), read(plugin));
    }

    /**
     * Drives the suspending readPreferences to completion on this thread: runBlocking hands it the
     * continuation and returns the value it resumes with.
     */
    private static Object read(PrefsPlugin plugin) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> plugin.readPreferences(null, continuation));
    }
}
