package msl;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslMessageException;
import com.netflix.msl.io.MslEncoderException;

import java.util.Map;

import strings.StringDecoder;
import y2.q_2;

/**
 * <p>Base of the headers; parses a header from its encoded object.</p>
 *
 */
public abstract class MslMessageFactory implements y2.l_2 {

    public static String errorMessageKey;
    public static String zalsaNiaKey;
    public static String userAuthKey;
    public static String messageKey;
    public static String signatureKey;
    public static String payloadKey;

    public static void initBaseStrings(boolean suppressEnc) {
        if (suppressEnc) {
            initBaseStrings(false);
        }

        errorMessageKey=StringDecoder.decode("");
        zalsaNiaKey=StringDecoder.decode("");
        userAuthKey=StringDecoder.decode("");
        messageKey=StringDecoder.decode("");
        signatureKey=StringDecoder.decode("");
        payloadKey=StringDecoder.decode("");
    }

    static {
        initBaseStrings(false);
    }

    /**
     * Parse a header from the provided MSL context and encoded object. The entity
     * authentication data and user authentication data are read if present.
     *
     * @param ctx the MSL context.
     * @param messageData the encoded header object.
     * @param cryptoContexts the crypto contexts, passed on to the header.
     * @throws MslCryptoException if there is a problem decrypting or verifying the header.
     * @throws MslEncodingException if there is a problem parsing the header object.
     * @throws MslEntityAuthException if there is an error with the entity authentication data.
     * @throws MslMessageException if the header data is empty or otherwise invalid.
     */
    public static MslMessageFactory parseMessage(final d3.k_2 ctx, final q_2 messageData, final Map cryptoContexts)
            throws MslCryptoException, MslEncodingException, MslEntityAuthException, MslMessageException {
        final x2.d_2 zalsaNiaData;
        final b3.e_2 userAuthData;
        final byte[] signature;
        try {
            final y2.m_2 encoder = ctx.d();
            // Extract entity authentication data.
            if (messageData.a.containsKey(zalsaNiaKey)) {
                final q_2 eadMo = messageData.a(zalsaNiaKey, encoder);
                zalsaNiaData = x2.d_2.a(ctx, eadMo);
            } else {
                zalsaNiaData = null;
            }
            if (messageData.a.containsKey(userAuthKey)) {
                final q_2 uadMo = messageData.a(userAuthKey, encoder);
                userAuthData = new b3.e_2(ctx, uadMo);
            } else {
                userAuthData = null;
            }
            signature = messageData.c(signatureKey);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(errors.k_2.e, w2.l_2.a(errorMessageKey, messageData), e);
        }

        try {
            final byte[] headerdata;
            // Data under the message key builds the other header type.
            if (messageData.a.containsKey(messageKey)) {
                headerdata = messageData.c(messageKey);
                if (headerdata.length == 0) {
                    throw new MslMessageException(errors.k_2.C0).b(userAuthData).b(zalsaNiaData);
                }
                return new a3.k_2(ctx, headerdata, zalsaNiaData, userAuthData, signature, cryptoContexts);
            }

            // Otherwise the header data must be under the payload key.
            if (messageData.a.containsKey(payloadKey)) {
                headerdata = messageData.c(payloadKey);
                if (headerdata.length == 0) {
                    throw new MslMessageException(errors.k_2.C0).b(userAuthData).b(zalsaNiaData);
                }
                return new MslMessageHeader(ctx, headerdata, zalsaNiaData, signature);
            }

            throw new MslEncodingException(errors.k_2.e, messageData.toString());
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(errors.k_2.e, w2.l_2.a(errorMessageKey, messageData), e);
        }
    }
}
