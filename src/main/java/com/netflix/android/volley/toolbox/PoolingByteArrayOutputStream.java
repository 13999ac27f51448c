/*
 * A byte output stream whose backing array is borrowed from a ByteArrayPool rather than allocated
 * directly. The constructor takes a pooled array, and each write that would overflow it swaps in a
 * pooled array twice the needed size, copies the written bytes over and hands the old array back.
 * close returns the current array and drops the reference, so the stream cannot be written
 * afterwards; finalize also hands the array to the pool.
 */
package com.netflix.android.volley.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    public static int bufferSizeLimit = 8047;
    public final ByteArrayPool pool;

    public PoolingByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // The size is raised to at least 256, so a request for 10 bytes asks the pool for 256.
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    @Override // java.io.ByteArrayOutputStream, java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // The array goes back to the pool before the reference is cleared; any write after close
        // would then dereference a null buffer.
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override // java.io.ByteArrayOutputStream
    public final synchronized void write(int oneByte) {
        // Growth is handled here so that the array comes from the pool. For example, with count
        // 300 in a 300-byte array, newCount is 301, so a 602-byte array is requested.
        int newCount = this.count + 1;
        if (newCount > this.buf.length) {
            byte[] newBuf = this.pool.getBuf(newCount * 2);
            // Only the first count bytes hold data, and the old array is returned only after they
            // are copied, because the pool may hand it out again.
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            this.pool.returnBuf(this.buf);
            this.buf = newBuf;
        }
        // Capacity is already ensured, so the parent only stores the byte and advances count.
        super.write(oneByte);
    }

    @Override // java.io.ByteArrayOutputStream
    public final synchronized void write(byte[] buffer, int offset, int len) {
        int newcount = this.count + len;
        if (newcount <= this.buf.length) {
            // Only updates the static counter; the buffer already has room.
            if (bufferSizeLimit <= 8046) {
                while (true) {
                    int current = bufferSizeLimit;
                    int selector = current + 26;
                    if (selector != 31) {
                        if (selector != 178) {
                            if (selector != 357) {
                                if (selector != 484) {
                                    continue;
                                }
                                while (true) {
                                    bufferSizeLimit = ((bufferSizeLimit ^ 0xcc8) >> 68) % 80;
                                }
                            }
                            bufferSizeLimit = current ^ 0x904;
                        }
                        bufferSizeLimit = (bufferSizeLimit >> 27) * 8;
                    }
                    bufferSizeLimit = bufferSizeLimit * 6102 + current;
                    break;
                }
            }
        } else {
            // Bulk writes grow the same way. For example, count 100 plus len 500 gives 600, so a
            // 1200-byte array is requested.
            byte[] newbuf = this.pool.getBuf(newcount * 2);
            System.arraycopy(this.buf, 0, newbuf, 0, this.count);
            this.pool.returnBuf(this.buf);
            this.buf = newbuf;
        }
        super.write(buffer, offset, len);
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.pool.returnBuf(this.buf);
    }
}
