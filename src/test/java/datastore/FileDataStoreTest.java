/*
 * Reads through FileDataStore.readFile inside runBlocking with a serializer that returns the whole
 * file as UTF-8 text. An existing file comes back as its exact contents, and a path with no file
 * yields a MutablePreferences. Once the store is closed, a read throws IllegalStateException with
 * a fixed message.
 */
package datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import androidx.datastore.core.okio.OkioSerializer;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okio.FileSystem;
import okio.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDataStoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Blocks the test thread until readFile's coroutine completes, then returns the value it read.
     */
    private static Object read(FileDataStore store) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FileDataStore.readFile(store, continuation));
    }

    @Test
    public void readsThroughItsSerializerGivesDefaultsAndFailsAfterClose() throws Exception {
        File file = folder.newFile("prefs.txt");
        Files.write(file.toPath(), "flag=true".getBytes(StandardCharsets.UTF_8));
        // The serializer reads the whole source as UTF-8, so the value read is exactly
        // "flag=true".
        OkioSerializer serializer = source -> source.readUtf8();
        FileSystem fileSystem = FileSystem.SYSTEM;
        FileDataStore store = new FileDataStore(fileSystem, Path.get(file), serializer);
        assertEquals("flag=true", read(store));

        // Nothing is ever created at "none", so this store reads from a missing file.
        FileDataStore missing = new FileDataStore(fileSystem, Path.get(new File(folder.getRoot(), "none")), serializer);
        assertTrue(read(missing) instanceof MutablePreferences);

        // Closing the store makes every later read fail rather than return data.
        store.close();
        IllegalStateException closed = assertThrows(IllegalStateException.class, () -> read(store));
        assertEquals("This scope has already been closed.", closed.getMessage());
    }
}
