package abcd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Starts a process; each redirected output stream is copied into its forwarder on a thread of its own.
public class ProcessBuilderWrapper {

    private final Process process;
    private final List<Thread> copiers = new ArrayList<>();

    public ProcessBuilderWrapper(String[] command, Map<String, String> environment, String directory, boolean redirectErrorStream) throws IOException {
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(redirectErrorStream);
        if (environment != null) {
            builder.environment().putAll(environment);
        }
        if (directory != null) {
            builder.directory(new File(directory));
        }
        process = builder.start();
    }

    public void redirectStdout(StreamForwarder forwarder) {
        copy(process.getInputStream(), forwarder);
    }

    public void redirectStderr(StreamForwarder forwarder) {
        copy(process.getErrorStream(), forwarder);
    }

    public OutputStream getStdin() {
        return process.getOutputStream();
    }

    // Returns once the process has ended and its output is forwarded.
    public void waitFor() throws InterruptedException {
        process.waitFor();
        for (Thread copier : copiers) {
            copier.join();
        }
    }

    public void destroy() {
        process.destroy();
    }

    public int exitValue() {
        return process.exitValue();
    }

    private void copy(final InputStream in, final StreamForwarder forwarder) {
        Thread copier = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    forwarder.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // The process is gone.
            }
        });
        copier.setDaemon(true);
        copiers.add(copier);
        copier.start();
    }
}
