package com.netflix.nfgsdk.internal;

import javax.crypto.SecretKey;

/** The game's client credentials: its key id and version, its secret key, and the device id it was given. */
public interface ClientCredentials {
    String getKeyId();

    int getVersion();

    String getDeviceId();

    SecretKey getSecretKey();
}
