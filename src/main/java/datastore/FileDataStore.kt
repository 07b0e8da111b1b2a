package datastore

import androidx.datastore.core.Closeable

import androidx.datastore.core.okio.OkioSerializer

import io.flutter.plugin.editing.a_2

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

import jb.n_2
import okio.Path

open class FileDataStore(
    @JvmField val fileSystem: n_2,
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
            // Reads fail once close() has set the flag, before the file is opened.
            if (dataStore.closed.get()) {
                error("This scope has already been closed.")
            }
            try {
                // The source is closed after deserializing, including when deserializing throws.
                return a_2.h(dataStore.fileSystem.h(dataStore.path)).use { source ->
                    dataStore.serializer.readFrom(source)
                }
            } catch (e: FileNotFoundException) {
                // A missing file means defaults; any other cause is rethrown
                if (dataStore.fileSystem.d(dataStore.path)) {
                    throw e
                }
                // A missing file that does not exist yields this value instead of an error.
                return f1.a_2(true)
            }
        }
    }
}
