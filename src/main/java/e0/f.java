/*
 * OutputStream adapter that passes single bytes and byte ranges on to buffer e. flush and close do
 * nothing, so closing this stream leaves e usable.
 */
package e0;

import java.io.OutputStream;

/**
 * Output stream that writes into the buffer {@code e}.
 */
public final class f extends OutputStream {
    public final e e;

    public f(e buffer) {
        e = buffer;
    }

    @Override
    public void write(int b) {
        e.writeByte_2(b);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) {
        e.write_3(data, offset, byteCount);
    }

    @Override
    public void flush() {}

    @Override
    public void close() {}

    @Override
    public String toString() {
        return e + ".outputStream()";
    }
}
