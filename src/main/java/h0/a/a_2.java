/*
 * Fans calls out to an array of b instances. The static a(Throwable) goes to c, and each of c's
 * four methods loops over the current contents of the volatile field b, calling the same method on
 * every element. b starts as the shared empty array a, so calls reach nothing until b is given
 * another array.
 */
package h0.a;

import java.util.ArrayList;

public final class a_2 {
    public static final b[] a = new b[0];
    public static volatile b[] b;
    public static final b c;

    static {
        new ArrayList<>();
        b = a;
        // Forwards every call to each registered tree.
        c = new b() {
            @Override
            public void a(Throwable e) {
                // Copying the volatile field into a local gives each loop one array snapshot, so a
                // concurrent reassignment of b takes effect on the next call rather than partway
                // through the loop.
                b[] trees = a_2.b;
                for (b tree : trees) {
                    tree.a(e);
                }
            }

            @Override
            public void b(String s, Object... os) {
                b[] trees = a_2.b;
                for (b tree : trees) {
                    tree.b(s, os);
                }
            }

            @Override
            public void a(String s, Object... os) {
                b[] trees = a_2.b;
                for (b tree : trees) {
                    tree.a(s, os);
                }
            }

            @Override
            public void b(Throwable e) {
                b[] trees = a_2.b;
                for (b tree : trees) {
                    tree.b(e);
                }
            }
        };
    }

    public static void a(Throwable e) {
        c.a(e);
    }

    public abstract static class b {
        public b() {
            new ThreadLocal<>();
        }

        public abstract void a(String message, Object... args);

        public abstract void a(Throwable t);

        public abstract void b(String message, Object... args);

        public abstract void b(Throwable t);
    }
}
