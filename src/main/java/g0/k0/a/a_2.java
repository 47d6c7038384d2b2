package g0.k0.a;

import d0.d0_2;
import d0.g0_2;

import g0.e0_2;
import g0.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import z.i.d.z_2;

/**
 * Builds a converter for any requested type from the held instance. The annotation arrays and the
 * retrofit argument are ignored in both directions.
 */
public final class a_2 extends j.a_2 {
    public final z.i.d.j a;

    public a_2(z.i.d.j gson) {
        a = gson;
    }

    @Override
    public j<g0_2, ?> a(Type type, Annotation[] annotations, e0_2 retrofit) {
        z_2 adapter = a.a(new z.i.d.d0.a_2(type));
        return new c<>(a, adapter);
    }

    @Override
    public j<?, d0_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, e0_2 retrofit) {
        z_2 adapter = a.a(new z.i.d.d0.a_2(type));
        return new b<>(a, adapter);
    }
}
