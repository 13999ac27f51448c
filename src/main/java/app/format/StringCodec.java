/*
 * Appends an int and a separator to a builder, and XOR-decodes strings with a table whose
 * recurrence adds 74.
 */
package app.format;

public abstract class StringCodec {
    /**
     * Returns all of the builder's content: builder "n=", value 5 and ';' give "n=5;".
     */
    public static String appendValue(StringBuilder builder, int value, char separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    public static char[] xorTable = null;

    // Reverses the XOR-table string encoding.
    public static String decodeString(String encoded) {
        if (xorTable == null) {
            xorTable = new char[32767];
            int s = 3;
            for (int x = 0; x < 32767; ++x) {
                s = (s + (s ^ x) + 74) % 63;
                xorTable[x] = (char) s;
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

}
