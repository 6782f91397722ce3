package abcd;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A string kept in a file. read gives null when the file is absent or unreadable; a failed write
 * is logged.
 */
public class PersistentStore {
    private final File file;

    public PersistentStore(File file) {
        this.file = file;
    }

    public String read() {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public void write(String value) {
        try {
            Files.write(file.toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log2.error("PersistentStore", e);
        }
    }
}
