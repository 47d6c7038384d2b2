/*
 * Represents the four comment kinds as subclasses, each mapping to a fixed int code through
 * getType: TEXT 0, IMAGE 1, AUDIO 2, VIDEO 3.
 */
package de.solvonix.rate.domain.model;

public abstract class CommentType {

    public CommentType() {}

    public abstract int getType();

    public static final class TEXT extends CommentType {
        public static final TEXT INSTANCE = new TEXT();

        /**
         * Constructors are public, so instances besides INSTANCE can exist; compare kinds by
         * getType() or instanceof, not by identity with INSTANCE.
         */
        public TEXT() {}

        @Override
        public int getType() {
            return 0;
        }
    }

    public static final class IMAGE extends CommentType {
        public static final IMAGE INSTANCE = new IMAGE();

        public IMAGE() {}

        @Override
        public int getType() {
            return 1;
        }
    }

    public static final class AUDIO extends CommentType {
        public static final AUDIO INSTANCE = new AUDIO();

        public AUDIO() {}

        @Override
        public int getType() {
            return 2;
        }
    }

    public static final class VIDEO extends CommentType {
        public static final VIDEO INSTANCE = new VIDEO();

        public VIDEO() {}

        @Override
        public int getType() {
            return 3;
        }
    }
}
