package digest;

/**
 * Base of the word-oriented digests: gathers bytes into 32-bit words and counts them.
 */
public abstract class BaseDigest {
    public final byte[] buffer = new byte[4];
    public int bufferOffset;
    public long byteCount;

    protected BaseDigest() {
    }

    protected BaseDigest(BaseDigest other) {
        System.arraycopy(other.buffer, 0, buffer, 0, buffer.length);
        bufferOffset = other.bufferOffset;
        byteCount = other.byteCount;
    }

    public void update(byte in) {
        buffer[bufferOffset++] = in;
        if (bufferOffset == buffer.length) {
            update(buffer, 0);
            bufferOffset = 0;
        }
        byteCount++;
    }

    /** Takes one word, the four bytes from {@code offset}. */
    public abstract void update(byte[] in, int offset);
}
