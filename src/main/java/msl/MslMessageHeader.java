package msl;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslMessageException;
import com.netflix.msl.io.MslEncoderException;

import java.util.HashMap;

import strings.StringDecoder;
import y2.q_2;

/**
 * Header read from signed, encrypted header data. It holds the entity authentication data,
 * a message ID and optional further fields parsed from the decrypted payload.
 */
public final class MslMessageHeader extends MslMessageFactory {
    public static String errorPrefix;
    public static String userIdTokenKey;
    public static String macErrorKey;
    public static String missingAuthMessage;
    public static String zalsaNiaKey2;
    public static String encryptionErrorKey;
    public static String compressionKey;
    public static String signatureKey2;
    public static String mac;
    public static String messageIdKey;
    public static String authErrorKey;
    public static String identityKey;
    public static String dataOffsetKey;
    public static String nonReplayableKey;
    public static int skipCounter=7667;

    public static void initStrings(boolean suppressEnc) {
        if (suppressEnc) {
            initStrings(false);
        }

        errorPrefix=StringDecoder.decode("");
        userIdTokenKey=StringDecoder.decode("");
        macErrorKey=StringDecoder.decode("");
        missingAuthMessage=StringDecoder.decode("");
        zalsaNiaKey2=StringDecoder.decode("");
        encryptionErrorKey=StringDecoder.decode("");
        compressionKey=StringDecoder.decode("");
        signatureKey2=StringDecoder.decode("");
        mac=StringDecoder.decode("");
        messageIdKey=StringDecoder.decode("");
        authErrorKey=StringDecoder.decode("");
        identityKey=StringDecoder.decode("");
        dataOffsetKey=StringDecoder.decode("");
        nonReplayableKey=StringDecoder.decode("");
    }
    static {
        initStrings(false);
    }

    /**
     * Create a new message header from the provided MSL context and message header data.
     *
     * @param ctx the MSL context.
     * @param headerData the message header data.
     * @param zalsaNiaData the entity authentication data.
     * @param signature the signature.
     * @throws MslCryptoException if the header data cannot be verified or decrypted.
     * @throws MslEncodingException if the decrypted header data cannot be parsed.
     * @throws MslEntityAuthException if there is no factory for the entity authentication data.
     * @throws MslMessageException if the entity authentication data is missing or a value
     *         is out of range.
     */
    public MslMessageHeader(final d3.k_2 ctx, final byte[] headerData, final x2.d_2 zalsaNiaData, final byte[] signature)
            throws MslCryptoException, MslEncodingException, MslEntityAuthException, MslMessageException {
        this.context = ctx;
        this.zalsaNiaData = zalsaNiaData;

        final String prefix = errorPrefix;
        final y2.m_2 encoder = context.d();
        try {
            if (this.zalsaNiaData == null) {
                final errors.k_2 error = errors.k_2.w0;
                throw new MslMessageException(error);
            }
            final x2.f_2 identity = this.zalsaNiaData.b();
            final x2.e_2 factory = context.a(identity);
            if (factory == null) {
                final errors.k_2 error = errors.k_2.h0;
                final String name = identity.b();
                throw new MslEntityAuthException(error, name);
            }

            final w2.k_2 cryptoCtx = factory.a(ctx, zalsaNiaData);
            if (!cryptoCtx.a(headerData, signature, encoder)) {
                throw new MslCryptoException(errors.k_2.B0).b(this.zalsaNiaData);
            }
            final byte[] plaintext = cryptoCtx.a(headerData, encoder);
            try {
                this.payload = encoder.b(plaintext);

                // The message ID must be within acceptable range (inclusive).
                this.messageId = this.payload.e(messageIdKey);
                if (this.messageId < 0L || this.messageId > 9007199254740992L) {
                    throw new MslMessageException(errors.k_2.F0, prefix + payload).b(this.zalsaNiaData);
                }
            } catch (final MslEncoderException e) {
                final errors.k_2 error2 = errors.k_2.e;
                final String s = d3.c_2.a(plaintext);
                throw new MslEncodingException(error2, prefix+s, e).b(this.zalsaNiaData);
            }
        } catch (final MslCryptoException e) {
            e.b(this.zalsaNiaData);
            throw e;
        } catch (final MslEntityAuthException e2) {
            e2.b(this.zalsaNiaData);
            throw e2;
        }
        try {
            if (payload.h(nonReplayableKey)) {
                this.nonReplayableId = payload.e(nonReplayableKey);
            } else {
                this.nonReplayableId = null;
            }

            // An unrecognized code falls back to the default.
            m2.i_2 compressionAlgo = m2.i_2.b;
            try {
                compressionAlgo = m2.i_2.a(payload.d(compressionKey));
            } catch (final IllegalArgumentException ignore) {}
            compressionAlgorithm = compressionAlgo;

            // Make sure the data offset is zero or positive.
            if (payload.h(dataOffsetKey)) {
                dataOffset = payload.d(dataOffsetKey);
                if (dataOffset < 0) {
                    throw new MslMessageException(errors.k_2.G0, prefix + payload).b(this.zalsaNiaData).b(this.messageId);
                }
            } else {
                dataOffset = -1;
            }

            userIdToken = payload.a(userIdTokenKey, (String) null);
            userAuthData = payload.a(identityKey, (String) null);
        } catch (final MslEncoderException e3) {
            final errors.k_2 error3 = errors.k_2.e;
            final String s2 = payload.toString();
            throw new MslEncodingException(error3, prefix +s2, e3).b(this.zalsaNiaData).b(this.messageId);
        }
    }

    public final HashMap signatureCache;
    public final HashMap messageCache;

    {
        this.signatureCache = new HashMap();
        this.messageCache = new HashMap();
    }
    public final d3.k_2 context;
    public final x2.d_2 zalsaNiaData;
    public final long messageId;
    public final q_2 payload;
    public final Long nonReplayableId;
    public final m2.i_2 compressionAlgorithm;
    public final int dataOffset;
    public final String userIdToken;
    public final String userAuthData;

    public final x2.d_2 getZalsaNiaData() {
        return this.zalsaNiaData;
    }

    /**
     * <p>Returns the code read from the header, or {@code m2.i_2.b} if it was
     * not recognized.</p>
     *
     * @return the code.
     */
    public final m2.i_2 getCompressionAlgorithm() {
        return this.compressionAlgorithm;
    }

    /**
     * <p>Return this message header in the form of an encoded object.</p>
     *
     * @param encoder the encoder.
     * @param format the encoder format.
     * @return the header object.
     * @throws MslEncoderException if there is an error creating the header
     *         object.
     */
    @Override
    public final q_2 b(final y2.m_2 encoder, final y2.n_2 format)
            throws MslEncoderException {
        // Return the cached object if it exists.
        if (this.messageCache.containsKey(format)) {
            return (q_2) this.messageCache.get(format);
        }

        // Determine crypto context.
        final x2.f_2 entityIdentity = this.zalsaNiaData.a;
        final w2.k_2 ctx;

        final x2.e_2 factory = context.a(entityIdentity);


        if (factory == null) {
            throw new MslEncoderException(missingAuthMessage);
        }

        try {
            ctx = factory.a(this.context, this.zalsaNiaData);
        } catch (final MslEntityAuthException e) {
            throw new MslEncoderException(authErrorKey, e);
        } catch (final MslCryptoException e2) {
            throw new MslEncoderException(authErrorKey, e2);
        }

        final byte[] plaintext = encoder.a(this.payload, format);

        // Encrypt.
        final byte[] ciphertext;
        try {
            ciphertext = ctx.a(plaintext, encoder, format);
        } catch (final MslCryptoException e3) {
            throw new MslEncoderException(encryptionErrorKey, e3);
        }

        // Generate the signature.
        final byte[] signature;
        try {
            signature = ctx.a(ciphertext, encoder, format, this);
        } catch (final MslCryptoException e4) {
            throw new MslEncoderException(macErrorKey, e4);
        }

        // Create the header object.
        final q_2 messageObj = encoder.b();
        messageObj.a(zalsaNiaData, zalsaNiaKey2);
        messageObj.a(ciphertext, signatureKey2);
        messageObj.a(signature, mac);
        // Cache and return the header object.
        this.messageCache.put(format, messageObj);
        return messageObj;
    }

    /**
     * <p>Return this message header in encoded form.</p>
     *
     * @param encoder the encoder.
     * @param format the encoder format.
     * @return the encoded header.
     * @throws MslEncoderException if there is an error creating the header
     *         object.
     */
    @Override
    public final byte[] a(final y2.m_2 encoder, final y2.n_2 format)
            throws MslEncoderException {
        // Return the cached object if it exists.
        if (this.signatureCache.containsKey(format)) {
            return (byte[]) this.signatureCache.get(format);
        }

        final q_2 messageObj = b(encoder, format);
        final byte[] headerdata = encoder.a(messageObj, format);
        // Cache and return the header data.
        this.signatureCache.put(format, headerdata);
        return headerdata;
    }

    /**
     * Return the data offset. Returns -1 if the header has no data offset.
     *
     * @return the data offset.
     */
    public final int getDataOffset() {
        return this.dataOffset;
    }

    /**
     * @return the message ID.
     */
    public final long getMessageId() {
        return this.messageId;
    }

    @Override
    public final boolean equals(final Object obj) {
        if(this==obj){
            return true;
        }

        if (!(obj instanceof MslMessageHeader)) {
            return false;
        }
        final MslMessageHeader that = (MslMessageHeader) obj;
        if (!(this.zalsaNiaData.equals(that.zalsaNiaData) && ((this.nonReplayableId != null && this.nonReplayableId.equals(that.nonReplayableId)) || (this.nonReplayableId == null && that.nonReplayableId == null)) && this.messageId == that.messageId && this.compressionAlgorithm == that.compressionAlgorithm && this.dataOffset == that.dataOffset && (this.userIdToken == that.userIdToken || (this.userIdToken != null && this.userIdToken.equals(that.userIdToken))) && (this.userAuthData == that.userAuthData || (this.userAuthData != null && this.userAuthData.equals(that.userAuthData))))) {
            return false;
        }
        // Guard that stays closed while the counter keeps its initial value.
        if (skipCounter <= 7666) {
            while (true) {
                final int current = skipCounter;
                final int probe = current + 104;
                if (probe != 19) {
                    if (probe != 29) {
                        continue;
                    }
                    skipCounter = (current >> 26) % 58;
                    return true;
                }
                while (true) {
                    skipCounter = (skipCounter >> 76) % 44 + current;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.zalsaNiaData.hashCode();
        hashCode ^= ((this.nonReplayableId != null) ? this.nonReplayableId.hashCode() : 0);
        hashCode ^= Long.valueOf(this.messageId).hashCode();
        hashCode ^= this.compressionAlgorithm.hashCode();
        hashCode ^= Integer.valueOf(this.dataOffset).hashCode();
        hashCode ^= ((this.userIdToken != null) ? this.userIdToken.hashCode() : 0);
        hashCode ^= ((this.userAuthData != null) ? this.userAuthData.hashCode() : 0);
        return hashCode;
    }
}
