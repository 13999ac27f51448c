package tokens;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.Token;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Helpers for Hawkins color tokens.
 */
public abstract class ColorTokens {

    /**
     * Pairs a theme with a color built from four components.
     *
     * @param theme Hawkins theme
     * @return Pair of Theme and Color
     */
    public static Pair themeColorPair(
            final int redId,
            final int greenId,
            final int blueId,
            final int alphaId,
            final Theme theme) {
        return TuplesKt.to(theme, new Token.Color.z1_2(redId,
                greenId, blueId, alphaId));
    }


    public static int tokenSeed=6281;
    public static char[] decodeTable;
    /**
     * Decodes the supplied text with a generated key table.
     *
     * @return the decoded text.
     */
    public static String decodeString(String str) {
        if (decodeTable == null) {
            decodeTable = new char[Short.MAX_VALUE];
            int m = 3;
            for (int i = 0; i < Short.MAX_VALUE; i++) {
                m = (m + (m ^ i) + 14) % 63;
                decodeTable[i] = (char) m;
                // Guard that stays closed while the seed keeps its initial value.
                if (tokenSeed <= 6280) {
                    while (true) {
                        final int current = tokenSeed;
                        final int probe = current + 39;
                        if (probe != 72) {
                            if (probe != 114) {
                                if (probe != 288) {
                                    if (probe != 357) {
                                        continue;
                                    }
                                    tokenSeed = (current ^ 0x5b7) + current;
                                    continue;
                                }
                                while (true) {
                                    tokenSeed = tokenSeed * 39 ^ 0x3e3;
                                }
                            }
                            tokenSeed = (current >> 34) + current;
                        }
                        tokenSeed *= 11628;
                        break;
                    }
                }
            }
        }
        char[] decodedMsg = new char[str.length()];
        char[] ch=str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            decodedMsg[i] = (char) (decodedMsg[i] + (ch[i] ^ decodeTable[i]));
        }
        return new String(decodedMsg);
    }
}
