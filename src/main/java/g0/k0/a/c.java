package g0.k0.a;

import d0.g0_2;

import g0.j;

import java.io.Reader;

import z.i.d.p;
import z.i.d.z_2;

public final class c<T> implements j {
    public final z.i.d.j a;
    public final z_2<T> b_3;

    public c(z.i.d.j a, z_2<T> b_3) {
        this.a = a;
        this.b_3 = b_3;
    }

    @Override
    public Object a(Object o) {
        g0_2 body = (g0_2) o;
        z.i.d.j gson = this.a;
        Reader reader = body.e;
        // The reader is created once and stored back on the body, so later reads of the same body
        // reuse it.
        if (reader == null) {
            reader = new g0_2.a_2(body.j(), body.a());
            body.e = reader;
        }
        z.i.d.e0.a_2 jsonReader = gson.a(reader);
        Object result;
        try {
            result = b_3.a(jsonReader);
            // Tokens left after the value cause a throw instead of being silently dropped.
            if (jsonReader.x() != z.i.d.e0.b.END_DOCUMENT) {
                throw new p("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed after success and after every failure.
            body.close();
        }
        return result;
    }
}
