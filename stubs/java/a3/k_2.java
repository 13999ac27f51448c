/*
 * A plain stand-in for the maker's MSL core (the message header that the header data under the message key makes), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package a3;

import com.netflix.msl.io.MslEncoderException;

import java.util.Map;

import msl.MslMessageFactory;
import y2.m_2;
import y2.n_2;
import y2.q_2;

public class k_2 extends MslMessageFactory {
    public final d3.k_2 context;
    public final byte[] headerData;
    public final x2.d_2 entityAuthData;
    public final b3.e_2 userAuthData;
    public final byte[] signature;
    public final Map cryptoContexts;

    public k_2(d3.k_2 ctx, byte[] headerData, x2.d_2 entityAuthData, b3.e_2 userAuthData, byte[] signature, Map cryptoContexts) {
        this.context = ctx;
        this.headerData = headerData;
        this.entityAuthData = entityAuthData;
        this.userAuthData = userAuthData;
        this.signature = signature;
        this.cryptoContexts = cryptoContexts;
    }

    @Override
    public q_2 b(m_2 encoder, n_2 format) {
        q_2 object = encoder.b();
        if (entityAuthData != null) object.a(entityAuthData, zalsaNiaKey);
        if (userAuthData != null) object.a(userAuthData.data, userAuthKey);
        object.a(headerData, messageKey);
        object.a(signature, signatureKey);
        return object;
    }

    @Override
    public byte[] a(m_2 encoder, n_2 format) throws MslEncoderException {
        return encoder.a(b(encoder, format), format);
    }
}
