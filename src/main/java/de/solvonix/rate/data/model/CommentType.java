/*
 * Models a closed set of comment kinds as an abstract base with four nested subclasses, each
 * reporting a fixed server string and a fixed index. Callers read getTypeServerField for the
 * string form and getTypeIndex for positions 0 to 3 in declaration order.
 */
package de.solvonix.rate.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CommentType {

    public abstract String getTypeServerField();
    public abstract int getTypeIndex();

    public CommentType() {}

    /**
     * Extra constructor that takes a marker argument, ignores it and delegates to the no-argument
     * constructor.
     */
    public CommentType(DefaultConstructorMarker marker) {
        this();
    }

    public static final class TEXT extends CommentType {
        /**
         * Shared instance. The public constructors still allow more instances, and equals is not
         * overridden, so two separate TEXT objects are not equal to each other.
         */
        public static final TEXT INSTANCE = new TEXT();

        @Override
        public String getTypeServerField() {
            return "text";
        }

        @Override
        public int getTypeIndex() {
            return 0;
        }

        public TEXT() {
            super();
        }
    }

    public static final class IMAGE extends CommentType {
        public static final IMAGE INSTANCE = new IMAGE();

        @Override
        public String getTypeServerField() {
            return "image";
        }

        @Override
        public int getTypeIndex() {
            return 1;
        }

        public IMAGE() {
            super();
        }
    }

    public static final class AUDIO extends CommentType {
        public static final AUDIO INSTANCE = new AUDIO();

        @Override
        public String getTypeServerField() {
            return "audio";
        }

        @Override
        public int getTypeIndex() {
            return 2;
        }

        public AUDIO() {
            super();
        }
    }

    public static final class VIDEO extends CommentType {
        public static final VIDEO INSTANCE = new VIDEO();

        @Override
        public String getTypeServerField() {
            return "video";
        }

        @Override
        public int getTypeIndex() {
            return 3;
        }

        public VIDEO() {
            super();
        }
    }
}
