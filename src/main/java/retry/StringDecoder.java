/*
 * Turns encoded literals into strings by XOR with a position-keyed table; the retry classes decode
 * their log tags and messages through it.
 */
package retry;

public final class StringDecoder implements AvailabilityDelegate {
    public static char[] keyTable;

    /**
     * Decodes obfuscated strings using a scrambled key table.
     */
    public static String decode(String input) {
        // The table is built on the first call and then shared; each entry is the running key
        // reduced mod 63, so it lies between 0 and 62.
        if (keyTable == null) {
            keyTable = new char[32767];
            int key = 3;
            for (int i = 0; i < 32767; i++) {
                key = (key + 28 + (key ^ i)) % 63;
                keyTable[i] = (char) key;
            }
        }
        // The output has the input's length; an input longer than 32767 chars would index past the
        // table.
        char[] encoded = new char[input.length()];
        char[] inputChars = input.toCharArray();
        for (int i = 0; i < input.length(); i++) {
            encoded[i] += inputChars[i] ^ keyTable[i];
        }
        return new String(encoded);
    }
}
