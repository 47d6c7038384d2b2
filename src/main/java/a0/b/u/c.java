package a0.b.u;

/**
 * RxJava's Function under the name the decompiled mappers implement.
 */
public interface c<T, R> extends io.reactivex.functions.Function<T, R> {
}
