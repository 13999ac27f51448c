/*
 * Abstract base holding a color name, with a static helper that XORs each char against a generated
 * table.
 */
package tokens;

import org.jetbrains.annotations.NotNull;

public abstract class ColorTokenBase {
    @NotNull
    private final String colorName;
    public static char[] decodeTable;
    public ColorTokenBase(final String colorName) {
        this.colorName = colorName;
    }

    /**
     * The marker is ignored; this behaves the same as the one-argument constructor.
     */
    public ColorTokenBase(final String colorName, final int marker) {
        this(colorName);
    }

    public static String decodeString(String str) {
        // Built once on first use, with step m = (m + (m ^ i) + 23) % 63, so entries lie in 0..62.
        if (decodeTable == null) {
            decodeTable = new char[Short.MAX_VALUE];
            int m = 3;
            for (int i = 0; i < Short.MAX_VALUE; i++) {
                m = (m + (m ^ i) + 23) % 63;
                decodeTable[i] = (char) m;
            }
        }
        char[] decodedMsg = new char[str.length()];
        char[] ch=str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            // The zeroed array makes each char the input char XORed with the table entry; input
            // longer than Short.MAX_VALUE overruns the table.
            decodedMsg[i] = (char) (decodedMsg[i] + (ch[i] ^ decodeTable[i]));
        }
        return new String(decodedMsg);
    }
}
