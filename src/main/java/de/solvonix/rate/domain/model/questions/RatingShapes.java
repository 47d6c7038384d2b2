/*
 * Names the shape a shapes rating question draws with, as four nested final subclasses that each
 * offer a shared INSTANCE. Because every constructor is public, further instances can be made;
 * instanceof matches all of them, while == matches only INSTANCE.
 */
package de.solvonix.rate.domain.model.questions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RatingShapes {

    public static final class Hearts extends RatingShapes {
        public static final Hearts INSTANCE = new Hearts();

        public Hearts() {
            super(null);
        }
    }

    public static final class Smileys extends RatingShapes {
        public static final Smileys INSTANCE = new Smileys();

        public Smileys() {
            super(null);
        }
    }

    public static final class Stars extends RatingShapes {
        public static final Stars INSTANCE = new Stars();

        public Stars() {
            super(null);
        }
    }

    public static final class Unicorns extends RatingShapes {
        public static final Unicorns INSTANCE = new Unicorns();

        public Unicorns() {
            super(null);
        }
    }

    public RatingShapes() {
    }

    /**
     * Ignores its marker argument and runs the no-argument constructor; each nested subclass
     * reaches it by passing null.
     */
    public RatingShapes(DefaultConstructorMarker marker) {
        this();
    }
}
