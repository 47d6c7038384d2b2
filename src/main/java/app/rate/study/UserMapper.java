/*
 * Stateless mapper from a stored User to its domain model via asDomain. It holds no fields, so the
 * single shared INSTANCE can serve every stream.
 */
package app.rate.study;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.model.User;
import io.reactivex.functions.Function;

public final class UserMapper<T, R> implements Function<Object, Object> {
    public UserMapper() {
    }

    @Override
    public Object apply(Object o) {
        User user = (User) o;
        if (user == null) {
            Intrinsics.checkNotNullParameter(user, "user");
            throw null;
        } else {
            return user.asDomain();
        }
    }

    public static final UserMapper INSTANCE;

    static {
        UserMapper instance = new UserMapper();
        INSTANCE = instance;
    }
}
