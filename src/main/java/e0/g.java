/*
 * Buffered sink that is also a WritableByteChannel; its write methods return g so calls can be
 * chained.
 */
package e0;

import java.nio.channels.WritableByteChannel;

/**
 * Sink with helpers for writing bytes, strings and numbers.
 */
public interface g extends w_2, WritableByteChannel {
    long a(y_2 source);

    g a(i byteString);

    g a(String string);

    g b(long value);

    g c(long value);

    e d();

    @Override
    void flush();

    g write(byte[] source);

    g write(byte[] source, int offset, int byteCount);

    g writeByte(int value);

    g writeInt(int value);

    g writeShort(int value);
}
