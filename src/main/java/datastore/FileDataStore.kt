/*
 * Reads one serialized value from a path through an okio file system, guarded by a close flag.
 * close only sets the flag. After that, readFile throws IllegalStateException before touching the
 * file. A path with no file yields a new MutablePreferences instead of an error.
 */
package datastore

import androidx.datastore.core.Closeable

import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.preferences.core.MutablePreferences

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

import okio.FileSystem
import okio.Path
import okio.buffer

open class FileDataStore(
    @JvmField val fileSystem: FileSystem,
    @JvmField val path: Path,
    @JvmField val serializer: OkioSerializer
) : Closeable {

    @JvmField
    val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
    }

    companion object {
        @JvmStatic
        suspend fun readFile(dataStore: FileDataStore): Any {
            if (dataStore.closed.get()) {
                error("This scope has already been closed.")
            }
            try {
                // use closes the buffered source even when readFrom throws.
                return dataStore.fileSystem.source(dataStore.path).buffer().use { source ->
                    dataStore.serializer.readFrom(source)
                }
            } catch (e: FileNotFoundException) {
                // A missing file means defaults; any other cause is rethrown
                if (dataStore.fileSystem.exists(dataStore.path)) {
                    throw e
                }
                return MutablePreferences(true)
            }
        }
    }
}
