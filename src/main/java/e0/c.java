package e0;

import java.io.IOException;

/**
 * Sink that runs every call on the wrapped sink {@code f} under the timeout {@code e}.
 */
public final class c implements w_2 {
    public final b e;
    public final w_2 f;

    public c(b timeout, w_2 sink) {
        e = timeout;
        f = sink;
    }

    @Override
    public void a(e source, long byteCount) {
        try {
            // Checks 0 and byteCount against source.f once, before any chunk is written.
            a0.b.x.a_2.a(source.f, 0L, byteCount);

            while (true) {
                // Count how much of the next segments this write covers, at most 64 KiB.
                long toWrite = 0L;
                if (byteCount <= 0L) {
                    return;
                }
                t segment = source.e;
                if (segment == null) {
                    throw new NullPointerException();
                }
                while (true) {
                    // Segment sizes add up until 64 KiB or byteCount is reached. A chunk can pass
                    // 64 KiB by part of one segment but never exceeds byteCount. For example,
                    // 8192-byte segments and byteCount 100000 give chunks of 65536, then 34464.
                    if (toWrite < 65536) {
                        toWrite += (long) (segment.c - segment.b);
                        if (toWrite < byteCount) {
                            segment = segment.f;
                            if (segment == null) {
                                throw new NullPointerException();
                            }
                            continue;
                        }
                        toWrite = byteCount;
                    }

                    // Emit one write. Only this section is subject to the timeout.
                    e.f();
                    try {
                        try {
                            // Lets the compiler accept the IOException handler below.
                            if (false) {
                                throw (IOException) null;
                            }
                            f.a(source, toWrite);
                        } catch (IOException ex) {
                            // An IOException is replaced by what e.a(ex) returns, and the outer
                            // handler still calls e.a(false) before rethrowing.
                            throw e.a(ex);
                        }
                    } catch (Throwable thrown) {
                        e.a(false);
                        throw thrown;
                    }
                    // Reduced only after a successful chunk; a throw leaves the method with the
                    // rest unwritten.
                    byteCount -= toWrite;
                    e.a(true);
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass out unwrapped even though a() does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            // Same enter/exit pairing as a(): one e.f(), then e.a(true) on success or e.a(false)
            // on any throw.
            e.f();
            try {
                try {
                    // Lets the compiler accept the IOException handler below.
                    if (false) {
                        throw (IOException) null;
                    }
                    f.flush();
                } catch (IOException ex) {
                    throw e.a(ex);
                }
            } catch (Throwable thrown) {
                e.a(false);
                throw thrown;
            }
            e.a(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() {
        try {
            // Same enter/exit pairing as a(): one e.f(), then e.a(true) on success or e.a(false)
            // on any throw.
            e.f();
            try {
                try {
                    // Lets the compiler accept the IOException handler below.
                    if (false) {
                        throw (IOException) null;
                    }
                    f.close();
                } catch (IOException ex) {
                    throw e.a(ex);
                }
            } catch (Throwable thrown) {
                e.a(false);
                throw thrown;
            }
            e.a(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public z_2 e() {
        return e;
    }

    @Override
    public String toString() {
        return "AsyncTimeout.sink(" + f + ')';
    }

    // Rethrows checked exceptions that the overridden methods do not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
