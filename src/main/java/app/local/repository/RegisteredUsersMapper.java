/*
 * Turns a registered-user count into true when it is above zero and false otherwise, as a
 * stateless RxJava Function shared through INSTANCE; null input throws IllegalArgumentException.
 */
package app.local.repository;

import io.reactivex.functions.Function;

public final class RegisteredUsersMapper<T, R> implements Function<T, R> {
    public static final RegisteredUsersMapper INSTANCE = new RegisteredUsersMapper();

    public RegisteredUsersMapper() {}

    public Object apply(Object numberOfRegisteredUsers) throws Exception {
        if(numberOfRegisteredUsers==null) {
            throw new IllegalArgumentException("numberOfRegisteredUsers");
        }

        return (int) numberOfRegisteredUsers > 0 ? true  : false;
    }
}
