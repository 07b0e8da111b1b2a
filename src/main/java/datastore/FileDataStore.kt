package datastore

import b1.y0_2

import datastore.c_2

import io.flutter.plugin.editing.a_2

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

import jb.n_2
import jb.y_2

open class FileDataStore(
    @JvmField val fileSystem: n_2,
    @JvmField val path: y_2,
    @JvmField val serializer: c_2
) : y0_2 {

    @JvmField
    val closed = f.a_2(null as Any?)

    override fun close() {
        (closed.b as AtomicBoolean).set(true)
    }

    companion object {
        @JvmStatic
        suspend fun readFile(dataStore: FileDataStore): Any {
            // Reads fail once close() has set the flag, before the file is opened.
            if ((dataStore.closed.b as AtomicBoolean).get()) {
                error("This scope has already been closed.")
            }
            try {
                // The source is closed after deserializing, including when deserializing throws.
                return a_2.h(dataStore.fileSystem.h(dataStore.path)).use { source ->
                    (dataStore.serializer as y5.f_2).k(source)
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
