/*
 * Computes a SHA-1 digest. Input arrives through update(byte[], int), which packs four bytes at a
 * time into the next schedule word. Every 16 words, processBlock runs the 80 compression steps and
 * folds the result into stateA to stateE. digestInto appends the padding and the bit length,
 * processes the last block, writes the 20-byte result and calls reset, so one instance can hash
 * message after message. The copy constructor and copyState let a partly fed digest be forked.
 */
package digest;

import encoding.BigEndianWriter;

public final class Sha1Digest extends BaseDigest {
    /**
     * The five chaining words of the running hash; reset sets them to the standard SHA-1 initial
     * values.
     */
    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;
    public int stateE;
    /**
     * Index of the next schedule word that update(byte[], int) fills, from 0 to 15; reaching 16
     * triggers processBlock, which sets it back to 0.
     */
    public int wordOffset;
    /**
     * Words 0 to 15 hold the current 64-byte block; processBlock expands them into words 16 to 79.
     */
    public final int[] schedule = new int[80];

    public Sha1Digest() {
        reset();
    }

    /**
     * copyState copies the five state words, the whole schedule and wordOffset from the source,
     * after super(sha1Digest) has handled the inherited part.
     */
    public Sha1Digest(final Sha1Digest sha1Digest) {
        super(sha1Digest);
        this.copyState(sha1Digest);
    }

    public static char[] xorTable = null;

    // Reverses the XOR-table string encoding.
    public static String decodeString(String encoded) {
        // Same lazy XOR table as the other decodeString methods, with 49 added in the recurrence;
        // input longer than 32767 chars throws ArrayIndexOutOfBoundsException.
        if (xorTable == null) {
            xorTable = new char[32767];
            int s = 3;
            for (int x = 0; x < 32767; ++x) {
                s = (s + (s ^ x) + 49) % 63;
                xorTable[x] = (char) s;
            }
        }
        char[] decoded = new char[encoded.length()];
        char[] encodedArray = encoded.toCharArray();
        for (int y = 0; y < encoded.length(); y++) {
            decoded[y] += encodedArray[y] ^ xorTable[y];
        }
        return new String(decoded);
    }


    /**
     * Runs SHA-1 compression on schedule[0..15] and adds the result into the chaining words. Only
     * words 0 to 15 are cleared afterwards, which suffices because the expansion rewrites words 16
     * to 79 on every call, and digestInto's padding relies on the unfilled words being zero.
     */
    public final void processBlock() {
        // Expand the 16 message words into the 80-word schedule.
        for (int index = 16; index < 80; ++index) {
            final int[] schedule = this.schedule;
            final int n = schedule[index - 3] ^ schedule[index - 8] ^ schedule[index - 14] ^ schedule[index - 16];
            // Rotates left by one bit, giving the SHA-1 message expansion W[i] = rotl1(W[i-3] ^
            // W[i-8] ^ W[i-14] ^ W[i-16]).
            schedule[index] = (n >>> 31 | n << 1);
        }
        int a = this.stateA;
        int b = this.stateB;
        int c = this.stateC;
        int d = this.stateD;
        int e = this.stateE;
        int round1 = 0;
        // index runs on across all four round loops from 0 to 79: each loop makes 4 passes of 5
        // steps, 20 steps per round.
        int index = 0;
        // Each pass of a round loop performs five steps.
        while (round1 < 4) {
            final int[] schedule = this.schedule;
            // Round 1 uses the choice function (b & c | ~b & d) with constant 0x5A827999. Instead
            // of shifting a to e after every step, the five steps rename the registers through t1
            // to t5 and rotate the old b left by 30, so after five steps the names line up again.
            final int t1 = (a << 5 | a >>> 27) + (b & c | ~b & d) + schedule[index] + 1518500249 + e;
            final int t2 = b >>> 2 | b << 30;
            final int t3 = (t1 << 5 | t1 >>> 27) + (a & t2 | ~a & c) + schedule[index + 1] + 1518500249 + d;
            final int t4 = a >>> 2 | a << 30;
            final int t5 = (t3 << 5 | t3 >>> 27) + (t1 & t4 | ~t1 & t2) + schedule[index + 2] + 1518500249 + c;
            e = t1 << 30 | t1 >>> 2;
            final int lastIndex = index + 4;
            b = t2 + ((t5 << 5 | t5 >>> 27) + (t3 & e | ~t3 & t4) + schedule[index + 3] + 1518500249);
            d = t3 >>> 2 | t3 << 30;
            index += 5;
            a = t4 + ((b << 5 | b >>> 27) + (t5 & d | ~t5 & e) + schedule[lastIndex] + 1518500249);
            round1++;
            c = t5 >>> 2 | t5 << 30;
        }
        int round2 = 0;
        while (round2 < 4) {
            final int[] schedule = this.schedule;
            // Round 2 uses the parity function b ^ c ^ d with constant 0x6ED9EBA1.
            final int t1 = (a << 5 | a >>> 27) + (b ^ c ^ d) + schedule[index] + 1859775393 + e;
            final int t2 = b >>> 2 | b << 30;
            final int t3 = (t1 << 5 | t1 >>> 27) + (a ^ t2 ^ c) + schedule[index + 1] + 1859775393 + d;
            final int t4 = a >>> 2 | a << 30;
            final int t5 = (t3 << 5 | t3 >>> 27) + (t1 ^ t4 ^ t2) + schedule[index + 2] + 1859775393 + c;
            e = t1 << 30 | t1 >>> 2;
            final int lastIndex = index + 4;
            b = t2 + ((t5 << 5 | t5 >>> 27) + (t3 ^ e ^ t4) + schedule[index + 3] + 1859775393);
            d = t3 >>> 2 | t3 << 30;
            index += 5;
            a = t4 + ((b << 5 | b >>> 27) + (t5 ^ d ^ e) + schedule[lastIndex] + 1859775393);
            round2++;
            c = t5 >>> 2 | t5 << 30;
        }
        for (int round3 = 0; round3 < 4; round3++) {
            final int[] schedule = this.schedule;
            // Round 3 uses the majority function, written ((c | d) & b | c & d); subtracting
            // 1894007588 equals adding 0x8F1BBCDC in 32-bit arithmetic.
            final int t1 = ((c | d) & b | c & d) + (a << 5 | a >>> 27) + schedule[index] - 1894007588 + e;
            final int t2 = b >>> 2 | b << 30;
            final int t3 = ((t2 | c) & a | t2 & c) + (t1 << 5 | t1 >>> 27) + schedule[index + 1] - 1894007588 + d;
            final int t4 = a >>> 2 | a << 30;
            final int t5 = ((t4 | t2) & t1 | t4 & t2) + (t3 << 5 | t3 >>> 27) + schedule[index + 2] - 1894007588 + c;
            e = t1 >>> 2 | t1 << 30;
            final int lastIndex = index + 4;
            b = t2 + (((e | t4) & t3 | e & t4) + (t5 << 5 | t5 >>> 27) + schedule[index + 3] - 1894007588);
            d = t3 << 30 | t3 >>> 2;
            index += 5;
            a = t4 + (((d | e) & t5 | d & e) + (b << 5 | b >>> 27) + schedule[lastIndex] - 1894007588);
            c = t5 << 30 | t5 >>> 2;
        }
        int round4 = 0;
        while (round4 <= 3) {
            final int[] schedule = this.schedule;
            // Round 4 repeats the parity function with 0xCA62C1D6, written as the signed int
            // -899497514.
            final int t1 = (a << 5 | a >>> 27) + (b ^ c ^ d) + schedule[index] - 899497514 + e;
            final int t2 = b >>> 2 | b << 30;
            final int t3 = (t1 << 5 | t1 >>> 27) + (a ^ t2 ^ c) + schedule[index + 1] - 899497514 + d;
            final int t4 = a >>> 2 | a << 30;
            final int t5 = (t3 << 5 | t3 >>> 27) + (t1 ^ t4 ^ t2) + schedule[index + 2] - 899497514 + c;
            e = t1 << 30 | t1 >>> 2;
            final int lastIndex = index + 4;
            b = t2 + ((t5 << 5 | t5 >>> 27) + (t3 ^ e ^ t4) + schedule[index + 3] - 899497514);
            d = t3 >>> 2 | t3 << 30;
            index += 5;
            a = t4 + ((b << 5 | b >>> 27) + (t5 ^ d ^ e) + schedule[lastIndex] - 899497514);
            round4++;
            c = t5 >>> 2 | t5 << 30;
        }
        // Feed-forward: adding the block's result to the previous state, with int wraparound,
        // gives the new chaining value.
        this.stateA += a;
        this.stateB += b;
        this.stateC += c;
        this.stateD += d;
        this.stateE += e;
        this.wordOffset = 0;
        for (int word = 0; word < 16; ++word) {
            this.schedule[word] = 0;
        }
    }

    public final void copyState(final Sha1Digest sha1Digest) {
        this.stateA = sha1Digest.stateA;
        this.stateB = sha1Digest.stateB;
        this.stateC = sha1Digest.stateC;
        this.stateD = sha1Digest.stateD;
        this.stateE = sha1Digest.stateE;
        System.arraycopy(sha1Digest.schedule, 0, this.schedule, 0, sha1Digest.schedule.length);
        this.wordOffset = sha1Digest.wordOffset;
    }

    @Override
    public final void update(final byte[] array, final int n) {
        // Packs array[n..n+3] big-endian into one word; the & 0xFF keeps a negative byte's sign
        // extension from setting the upper bits. The caller must supply four bytes from n onward.
        this.schedule[this.wordOffset] = (((array[n] & 0xFF) << 24) | ((array[n + 1] & 0xFF) << 16) | ((array[n + 2] & 0xFF) << 8) | (array[n + 3] & 0xFF));
        final int wordOffset = this.wordOffset;
        this.wordOffset = wordOffset + 1;
        if (this.wordOffset == 16) {
            this.processBlock();
        }
    }

    /**
     * Clears the inherited counters and buffer as well as the chaining state and schedule, so the
     * object can start a new message.
     */
    public final void reset() {
        this.byteCount = 0L;
        this.bufferOffset = 0;
        for (int i = 0; i < this.buffer.length; ++i) {
            this.buffer[i] = 0;
        }
        // The standard SHA-1 initial values 0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476 and
        // 0xC3D2E1F0, written as signed ints.
        this.stateA = 1732584193;
        this.stateB = -271733879;
        this.stateC = -1732584194;
        this.stateD = 271733878;
        this.stateE = -1009589776;
        this.wordOffset = 0;
        for (int j = 0; j != this.schedule.length; ++j) {
            this.schedule[j] = 0;
        }
    }

    /**
     * Finishes the message and writes the five state words to array at n, n+4, n+8, n+12 and n+16,
     * 20 bytes in all, so array needs room from n through n+19; reset then prepares the object for
     * a new message.
     */
    public final void digestInto(final byte[] array, final int n) {
        // Message length in bits, taken before any padding byte is added; a 3-byte message gives
        // 24.
        final long n2 = this.byteCount << 3;
        // -128 is the byte 0x80, the single 1 bit that starts SHA-1 padding; later passes add zero
        // bytes until the inherited bufferOffset is back to 0.
        int n3 = -128;
        do {
            this.update((byte)n3);
            n3 = 0;
        } while (this.bufferOffset != 0);
        // Words 14 and 15 must be free for the length. When wordOffset is 15 there is no room, so
        // that block is processed first, leaving words 0 to 15 zeroed, and the length goes into a
        // block of zeros.
        if (this.wordOffset > 14) {
            this.processBlock();
        }
        // High and low halves of the 64-bit bit count; for 24 bits, word 14 is 0 and word 15 is
        // 24.
        this.schedule[14] = (int)(n2 >>> 32);
        this.schedule[15] = (int)n2;
        this.processBlock();
        BigEndianWriter.writeInt(array, this.stateA, n);
        BigEndianWriter.writeInt(array, this.stateB, n + 4);
        BigEndianWriter.writeInt(array, this.stateC, n + 8);
        BigEndianWriter.writeInt(array, this.stateD, n + 12);
        BigEndianWriter.writeInt(array, this.stateE, n + 16);
        this.reset();
    }
}
