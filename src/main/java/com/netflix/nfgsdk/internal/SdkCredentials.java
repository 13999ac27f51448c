/*
 * Immutable holder of the client credentials built by ConfigLoader. The constructor validates the
 * key id and secret, warns when the device id is blank, and turns the secret string into a
 * SecretKey with ZenvaDexCompanion.decode and SecretKeySpec, using the algorithm name in
 * keyAlgorithm. The getters return the stored values through ClientCredentials. Messages, the log
 * tag and the algorithm name are filled by initStrings when the class is initialized.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ZenvaDexCompanion;
import com.netflix.mediaclient.util.StringUtils;

import java.io.IOException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

class SdkCredentials implements ClientCredentials {

    private final String keyId;
    private final int version;
    private final SecretKey secretKey;
    private final String deviceId;

    static String missingKeyMessage;

    static String keyAlgorithm;

    static String missingIdMessage;

    static String missingDeviceIdWarning;
    static String logTag;

    static {
        initStrings(false);
    }

    /**
     * A blank key id or secret throws IllegalArgumentException before any field is set. A blank
     * device id only logs a warning and is kept as given. IOException is declared for the secret
     * decode step.
     */
    public SdkCredentials(final String keyId, final int version, final String secret, final String deviceId) throws IOException {
        if (StringUtils.isBlank(keyId)) {
            throw new IllegalArgumentException(missingIdMessage);
        }
        if (StringUtils.isBlank(secret)) {
            throw new IllegalArgumentException(missingKeyMessage);
        }
        if (StringUtils.isBlank(deviceId)) {
            Log.warn(logTag, missingDeviceIdWarning);
        }
        this.keyId = keyId;
        this.version = version;
        this.deviceId = deviceId;
        final byte[] decodedSecret = ZenvaDexCompanion.decode(secret);
        // SecretKeySpec throws IllegalArgumentException when the decoded byte array is empty, so a
        // secret that decodes to nothing fails here.
        secretKey = new SecretKeySpec(decodedSecret, 0, decodedSecret.length, keyAlgorithm);
    }

    public static void initStrings(final boolean skipInit) {
        if (skipInit) {
            initStrings(false);
        }
        missingKeyMessage = GameAppContext.decodeString("");
        keyAlgorithm = GameAppContext.decodeString("");
        missingIdMessage = GameAppContext.decodeString("");
        missingDeviceIdWarning = GameAppContext.decodeString("");
        logTag = GameAppContext.decodeString("");
    }

    @Override
    public String getKeyId() {
        return keyId;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public SecretKey getSecretKey() {
        return secretKey;
    }
}
