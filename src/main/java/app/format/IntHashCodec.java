/*
 * Holds two static helpers: hashCombine adds an offset to an int's hash and scales it, and
 * decodeString XORs each char of a string with a lazily built key table.
 */
package app.format;

public abstract class IntHashCodec {
    /**
     * Integer.hashCode returns the value itself, so this is (value + offset) * factor with int
     * wraparound; for value 3, offset 1 and factor 31 the result is 124.
     */
    public static int hashCombine(int value, int offset, int factor) {
        return (Integer.hashCode(value) + offset) * factor;
    }

    public static int mixSeed = 4383;

    // Reverses the XOR-table string encoding.
    public static String decodeString(String encoded) {
        // The table is built on the first call and reused afterwards; each entry comes from the
        // recurrence on s and so lies in 0..62.
        if (xorTable == null) {
            xorTable = new char[32767];
            int s = 3;
            int x = 0;
            while (x < 32767) {
                s = (s + (s ^ x) + 52) % 63;
                xorTable[x] = (char) s;
                x++;
                // Not taken while mixSeed keeps its initial value.
                if ((mixSeed ^ 0x111f) != 0) {
                    int seed;
                    while (true) {
                        seed = mixSeed;
                        int check = seed + 39;
                        if (check == 70) {
                            break;
                        }
                        if (check != 161) {
                            continue;
                        }
                        mixSeed = seed >> 58;
                    }
                    while (true) {
                        mixSeed = (mixSeed ^ 0xf4a) * 76 + seed;
                    }
                }
            }
        }
        // Input longer than 32767 chars runs past the table and throws
        // ArrayIndexOutOfBoundsException.
        char[] decoded = new char[encoded.length()];
        char[] encodedArray = encoded.toCharArray();
        for (int y = 0; y < encoded.length(); y++) {
            decoded[y] += encodedArray[y] ^ xorTable[y];
        }
        return new String(decoded);
    }

    public static char[] xorTable = null;
}
