/*
 * Reads and writes one string in a single file through java.nio Files. readFid returns null when
 * the file is absent, and writeFid creates the file or overwrites it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class InstallationStore {
    public final File file;

    public InstallationStore(File file) {
        this.file = file;
    }

    public File getStoreFile() {
        return file;
    }

    public String readFid() throws IOException {
        return file.exists() ? Files.readString(file.toPath()) : null;
    }

    public void writeFid(String fid) throws IOException {
        Files.writeString(file.toPath(), fid);
    }
}
