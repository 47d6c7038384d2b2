package a0.b.u;

/**
 * RxJava's Function under the name the decompiled mappers implement.
 */
public interface c extends io.reactivex.functions.Function<Object, Object> {
}
