/*
 * A plain stand-in for the maker's MSL core (a crypto context: it verifies everything and leaves the data as it is), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package w2;

import com.netflix.msl.MslCryptoException;

import y2.l_2;
import y2.m_2;
import y2.n_2;

public class k_2 {
    public boolean a(byte[] data, byte[] signature, m_2 encoder) throws MslCryptoException {
        return true;
    }

    public byte[] a(byte[] data, m_2 encoder) throws MslCryptoException {
        return data;
    }

    public byte[] a(byte[] data, m_2 encoder, n_2 format) throws MslCryptoException {
        return data;
    }

    public byte[] a(byte[] data, m_2 encoder, n_2 format, l_2 signed) throws MslCryptoException {
        return new byte[0];
    }
}
