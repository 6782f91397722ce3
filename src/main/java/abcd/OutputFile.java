package abcd;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * A lock on a file, held against other processes (a file lock) and against other threads of this
 * one (a file lock can't be taken twice in one process).
 */
public class OutputFile {
    private static final Map<String, Semaphore> held = new HashMap<String, Semaphore>();
    private final File file;
    private final boolean shared;
    private RandomAccessFile access;
    private FileLock fileLock;

    public OutputFile(File file, boolean shared) {
        this.file = file;
        this.shared = shared;
    }

    private Semaphore semaphore() {
        synchronized (held) {
            String path = file.getAbsolutePath();
            if (!held.containsKey(path)) {
                held.put(path, new Semaphore(1));
            }
            return held.get(path);
        }
    }

    public void lock() throws IOException {
        semaphore().acquireUninterruptibly();
        try {
            access = new RandomAccessFile(file, "rw");
            fileLock = access.getChannel().lock(0, Long.MAX_VALUE, shared);
        } catch (IOException e) {
            if (access != null) {
                access.close();
            }
            semaphore().release();
            throw e;
        }
    }

    public void unlock() throws IOException {
        try {
            fileLock.release();
            access.close();
        } finally {
            semaphore().release();
        }
    }
}
