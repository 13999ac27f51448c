/*
 * Decodes string literals for its package by XOR with a lazily built, position-keyed table.
 * Instances also hold a Context for callers that need one.
 */
package strings;

import android.content.Context;

public final class StringDecoder implements ContextHolder {
    public final Context context;
    public static int scrambleKey = 5576;
    public static char[] keyTable;

    public StringDecoder(Context context) {
        this.context = context;
    }

    /**
     * Decodes obfuscated strings using a scrambled key table.
     */
    public static String decode(String input) {
        // The table is built once and shared by every caller; its entries come from the key
        // recurrence reduced mod 63.
        if (keyTable == null) {
            keyTable = new char[32767];
            int key = 3;
            for (int i = 0; i < 32767; i++) {
                key = (key + 87 + (key ^ i)) % 63;
                keyTable[i] = (char) key;
                // This block runs only when scrambleKey differs from 5576. The field initializer
                // and JsonPayload both set it to 5576, so with those values the table comes from
                // the recurrence alone.
                if ((scrambleKey ^ 5576) != 0) {
                    while (true) {
                        int current = scrambleKey;
                        int probe = current + 39;
                        if (probe != 94) {
                            if (probe != 284) {
                                if (probe != 387) {
                                    continue;
                                }
                                scrambleKey = current % 84;
                            }
                            while (true) {
                                scrambleKey ^= 2385;
                            }
                        }
                        scrambleKey = (current + current >> 55) + current;
                        break;
                    }
                }
            }
        }
        char[] encoded = new char[input.length()];
        char[] inputChars = input.toCharArray();
        // Each output char is the input char XORed with the table entry at the same index, so the
        // input length must stay within 32767.
        for (int i = 0; i < input.length(); i++) {
            encoded[i] += inputChars[i] ^ keyTable[i];
        }
        return new String(encoded);
    }
}
