package app.rate.study;

import b0.r.c.i;

import de.solvonix.rate.data.model.User;

/**
 * Maps a stored User to its domain form. It is stateless, so the shared INSTANCE is reused.
 */
public final class UserMapper<T, R> implements a0.b.u.c<Object, Object> {
    public UserMapper() {
    }

    @Override
    public Object apply(Object o) {
        User user = (User) o;
        if (user == null) {
            i.a("user");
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
