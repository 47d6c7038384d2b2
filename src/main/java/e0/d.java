package e0;

import java.io.IOException;

/**
 * Source that runs every call on the wrapped source {@code f} under the timeout {@code e}.
 */
public final class d implements y_2 {
    public final b e;
    public final y_2 f;

    public d(b timeout, y_2 source) {
        e = timeout;
        f = source;
    }

    @Override
    public long b(e sink, long byteCount) {
        try {
            e.f();
            long result;
            try {
                try {
                    // Lets the compiler accept the IOException handler below.
                    if (false) {
                        throw (IOException) null;
                    }
                    // The wrapped source's result is returned unchanged, after e.a(true) runs.
                    result = f.b(sink, byteCount);
                } catch (IOException ex) {
                    // An IOException is replaced by what e.a(ex) returns, and the outer handler
                    // still calls e.a(false) before rethrowing.
                    throw e.a(ex);
                }
            } catch (Throwable thrown) {
                e.a(false);
                throw thrown;
            }
            e.a(true);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() throws IOException {
        // close() declares IOException, so it needs no sneakyThrow and checked exceptions
        // propagate directly.
        e.f();
        try {
            try {
                f.close();
            } catch (IOException ex) {
                throw e.a(ex);
            }
        } catch (Throwable thrown) {
            e.a(false);
            throw thrown;
        }
        e.a(true);
    }

    @Override
    public z_2 e() {
        return e;
    }

    @Override
    public String toString() {
        return "AsyncTimeout.source(" + f + ')';
    }

    // Rethrows checked exceptions that the overridden methods do not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
