/*
 * Checks the SHA-1 digest on messages that need one and two 64-byte blocks, and on an empty
 * message.
 */
package digest;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Sha1DigestTest {
    private static String sha1(String text) {
        Sha1Digest digest = new Sha1Digest();
        for (byte b : text.getBytes(StandardCharsets.US_ASCII)) {
            digest.update(b);
        }
        byte[] out = new byte[20];
        digest.digestInto(out, 0);
        // Signum 1 keeps the number positive. %040x keeps leading zero bytes by padding to 40 hex
        // digits, which is 20 bytes.
        return String.format("%040x", new BigInteger(1, out));
    }

    @Test
    public void digestsOneAndTwoBlockMessages() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", sha1("abc"));
        // This message is 56 bytes. Adding the 0x80 byte and the 8-byte length makes 65 bytes,
        // which spills into a second block.
        assertEquals("84983e441c3bd26ebaae4aa1f95129e5e54670f1",
                sha1("abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq"));
        // An empty message still gets one block made only of padding.
        assertEquals("da39a3ee5e6b4b0d3255bfef95601890afd80709", sha1(""));
    }
}
