/* Stand-in for a storage library's handle on one file. */
package unnamed;

import java.io.File;

public class FileHandle {
    public final File file;

    public FileHandle(File file) {
        this.file = file;
    }
}
