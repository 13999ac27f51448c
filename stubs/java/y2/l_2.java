/*
 * A plain stand-in for the maker's MSL core (what can be encoded), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package y2;

import com.netflix.msl.io.MslEncoderException;

public interface l_2 {
    q_2 b(m_2 encoder, n_2 format) throws MslEncoderException;

    byte[] a(m_2 encoder, n_2 format) throws MslEncoderException;
}
