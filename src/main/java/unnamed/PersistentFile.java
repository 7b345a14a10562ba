package unnamed;

import java.io.File;

public final class PersistentFile extends FileHandle {
    public PersistentFile(final File file) {
        super(file);
    }
}
