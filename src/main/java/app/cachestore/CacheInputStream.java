package app.cachestore;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Reads a cached file, counting the bytes it has consumed.
public final class CacheInputStream extends FilterInputStream {
    public long consumed;

    public CacheInputStream(InputStream in, Object marker) {
        super(in);
    }

    public static long bytesConsumed(CacheInputStream stream) {
        return stream.consumed;
    }

    // The package's string decoder, which the tree lacks: hands its argument back.
    public static String decode(String value) {
        return value;
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        if (value != -1) {
            consumed++;
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        if (count != -1) {
            consumed += count;
        }
        return count;
    }
}
