/*
 * A plain stand-in for the maker's MSL core (an entity authentication factory), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package x2;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;

public class e_2 {
    public w2.k_2 a(d3.k_2 ctx, d_2 data) throws MslEntityAuthException, MslCryptoException {
        return new w2.k_2();
    }
}
