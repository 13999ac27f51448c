/*
 * Static helpers: a null check that throws ClassCastException and a table-based XOR string
 * decoder.
 */
package util2;

public abstract class ObjectUtils {
    public static char[] decodeTable;
    /**
     * Verify that value is null.
     *
     * @param value The value to check.
     */
    public static void requireNull(final Object value) {
        if (value != null) {
            // Any non-null value, of any type, is rejected with this exception.
            throw new java.lang.ClassCastException();
        }
    }


    public static String decodeString(String str) {
        // Built once on first use, with step m = (m + (m ^ i) + 93) % 63, so entries lie in 0..62.
        if (decodeTable == null) {
            decodeTable = new char[Short.MAX_VALUE];
            int m = 3;
            for (int i = 0; i < Short.MAX_VALUE; i++) {
                m = (m + (m ^ i) + 93) % 63;
                decodeTable[i] = (char) m;
            }
        }
        char[] decodedMsg = new char[str.length()];
        char[] ch=str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            // Each char becomes the input char XORed with the table entry at its index.
            decodedMsg[i] = (char) (decodedMsg[i] + (ch[i] ^ decodeTable[i]));
        }
        return new String(decodedMsg);
    }
}
