/*
 * Turns bytes into Base64 text: every 3 input bytes become 4 characters from a 64-entry alphabet,
 * and 1 or 2 leftover bytes are padded with '='. The filled byte array is passed to a0.b.x.a_2.a
 * for the returned String.
 */
package e0;

/**
 * Base64 encoding with a selectable alphabet.
 */
public final class a_2 {
    /** Standard Base64 alphabet. */
    public static final byte[] a = i.i_3.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").g;

    static {
        // URL-safe alphabet; built but not kept.
        byte[] urlSafeMap = i.i_3.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").g;
    }

    /**
     * Encodes {@code source} with {@code map}; bit 1 of {@code flags} selects the standard alphabet instead.
     */
    public static String a(byte[] source, byte[] map, int flags) {
        if ((flags & 1) != 0) {
            map = a;
        }
        // Rounds up to whole 4-character groups: 4 input bytes give (4+2)/3*4 = 8; empty input
        // gives 0 and nothing is written.
        byte[] result = new byte[(source.length + 2) / 3 * 4];

        // remEnd is the largest multiple of 3 not above the length, e.g. 3 for a length of 4.
        int remEnd = source.length - source.length % 3;
        int index = 0;
        int resultIndex = 0;
        while (index < remEnd) {
            byte byte0 = source[index++];
            byte byte1 = source[index++];
            byte byte2 = source[index++];

            // Splits 24 bits into four 6-bit indices, with & 0xff undoing sign extension; for
            // bytes 77, 97, 110 the indices are 19, 22, 5, 46, which the standard alphabet maps to
            // TWFu.
            result[resultIndex++] = map[(byte0 & 0xff) >> 2];
            result[resultIndex++] = map[(byte0 & 3) << 4 | (byte1 & 0xff) >> 4];
            result[resultIndex++] = map[(byte1 & 0xf) << 2 | (byte2 & 0xff) >> 6];
            result[resultIndex++] = map[byte2 & 0x3f];
        }

        int rem = source.length - remEnd;
        // One leftover byte yields two characters plus two '='; two leftover bytes yield three
        // characters plus one '='.
        if (rem == 1) {
            byte byte0 = source[index];

            result[resultIndex++] = map[(byte0 & 0xff) >> 2];
            result[resultIndex++] = map[(byte0 & 3) << 4];
            result[resultIndex++] = (byte) '=';
            result[resultIndex] = (byte) '=';
        } else if (rem == 2) {
            byte byte0 = source[index];
            byte byte1 = source[index + 1];

            result[resultIndex++] = map[(byte0 & 0xff) >> 2];
            result[resultIndex++] = map[(byte0 & 3) << 4 | (byte1 & 0xff) >> 4];
            result[resultIndex++] = map[(byte1 & 0xf) << 2];
            result[resultIndex] = (byte) '=';
        }

        return a0.b.x.a_2.a(result);
    }
}
