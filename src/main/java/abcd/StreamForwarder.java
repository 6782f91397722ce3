package abcd;

import java.io.IOException;
import java.io.OutputStream;

// Takes one stream of a process and writes it into the capture and on to the echo.
public class StreamForwarder extends OutputStream {

    private final OutputStream capture;
    private final OutputStream echo;

    public StreamForwarder(OutputStream capture, OutputStream echo) {
        this.capture = capture;
        this.echo = echo;
    }

    @Override
    public void write(int b) throws IOException {
        capture.write(b);
        echo.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        capture.write(b, off, len);
        echo.write(b, off, len);
    }
}
