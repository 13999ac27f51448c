package com.netflix.nfgsdk.internal;

import java.lang.reflect.Field;

import javax.crypto.spec.SecretKeySpec;

/**
 * The tests' own client credentials: the credentials asset's name is hidden, and
 * SdkCredentials' constructor checks its arguments through StringUtils, which can't load while its charset
 * name is hidden; so the instance is made without the constructor and set where ConfigLoader keeps it.
 */
public final class TestCredentials {
    public static void install() throws Exception {
        if (ConfigLoader.cachedCredentials != null) {
            return;
        }
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        SdkCredentials credentials = (SdkCredentials) ((sun.misc.Unsafe) theUnsafe.get(null)).allocateInstance(SdkCredentials.class);
        set(credentials, "keyId", "test-key");
        set(credentials, "version", 1);
        set(credentials, "deviceId", "test-device");
        set(credentials, "secretKey", new SecretKeySpec(new byte[16], "HmacSHA256"));
        ConfigLoader.cachedCredentials = credentials;
    }

    private static void set(SdkCredentials credentials, String name, Object value) throws Exception {
        Field field = SdkCredentials.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(credentials, value);
    }
}
