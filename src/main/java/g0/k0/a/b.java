package g0.k0.a;

import d0.d0_2;
import d0.x_2;

import app.io.buffer.e;
import app.io.buffer.f;
import app.io.buffer.i;

import g0.j;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import z.i.d.z_2;

public final class b<T> implements j {
    /**
     * Charset d must stay UTF-8 to match the charset named in this media type.
     */
    public static final x_2 c = x_2.a("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");
    public final z.i.d.j a;
    public final z_2<T> b;

    public b(z.i.d.j gson, z_2<T> adapter) {
        a = gson;
        b = adapter;
    }

    /**
     * Serializes o into an in-memory buffer and returns the body built from that buffer's content.
     */
    @Override
    public Object a(Object o) {
        e buffer = new e();
        OutputStreamWriter writer = new OutputStreamWriter(new f(buffer), d);
        z.i.d.e0.c jsonWriter = a.a(writer);
        b.a(jsonWriter, (T) o);
        // Close before reading the buffer, because an OutputStreamWriter can hold encoded bytes
        // until it is flushed or closed.
        jsonWriter.close();
        x_2 mediaType = c;
        i content = buffer.k();
        return d0_2.a.a(mediaType, content);
    }
}
