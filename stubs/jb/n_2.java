// Stand-in for okio's FileSystem under its shrunk name, handing on to the real one.
package jb;

import java.io.IOException;

import okio.FileSystem;
import okio.Path;
import okio.Source;

public final class n_2 {
    public final FileSystem fileSystem;

    public n_2(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /** FileSystem.source: fails with FileNotFoundException for a missing file. */
    public Source h(Path path) throws IOException {
        return fileSystem.source(path);
    }

    /** FileSystem.exists. */
    public boolean d(Path path) throws IOException {
        return fileSystem.exists(path);
    }
}
