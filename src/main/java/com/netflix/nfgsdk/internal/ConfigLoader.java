/*
 * Reads a JSON config asset into an ItemAdapter through StringTable.parse, then turns its client
 * key id, version, secret and device id into an SdkCredentials object cached in a static field.
 * getCredentials is the entry point. It returns the cached value when present; otherwise it calls
 * loadConfig and builds the credentials. A load failure is wrapped in RuntimeException and a
 * credentials IOException in IllegalStateException. The log tag, messages and asset name are
 * static strings set by initStrings from the static initializer, so they are filled before either
 * method runs.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;
import android.content.res.AssetManager;

import com.netflix.mediaclient.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

import config.ConfigEntry;
import config.ItemAdapter;
import config.StringTable;

public abstract class ConfigLoader {

    /**
     * Assigned only after a successful build, so a failed call leaves it null and the next call
     * tries the whole load again.
     */
    public static SdkCredentials cachedCredentials;

    static String configLoadedMessage;

    static String configParseErrorMessage;

    static String credentialsErrorMessage;

    static String credentialsFailureMessage;

    static String configAssetName;

    /**
     * Public and mutable; loadConfig compares it against this starting value before each of its
     * guarded blocks.
     */
    public static int controlState = 4796;

    public static int spareConstant = 7263;

    static String logTag;

    static {
        initStrings(false);
    }

    /**
     * Synchronized on the class, so concurrent first calls parse the asset only once; later calls
     * return the same instance without using the context.
     */
    public static synchronized ClientCredentials getCredentials(final Context context) {
        if (cachedCredentials != null) {
            return cachedCredentials;
        }

        final String clientKeyId;
        final int keyVersion;
        final String clientKeySecret;
        final String deviceId;

        // Catching Throwable means any error from opening, reading or parsing the asset, including
        // a NullPointerException when clientConfig is absent, is logged and rethrown as
        // RuntimeException.
        try {
            final ItemAdapter configFile = loadConfig(context);
            final ConfigEntry clientConfig = configFile.clientConfig;

            clientKeyId = clientConfig.clientKeyId;
            keyVersion = clientConfig.version;
            clientKeySecret = clientConfig.clientKeySecret;
            deviceId = configFile.deviceId;

            Log.debug(logTag, configLoadedMessage);

        } catch (final Throwable throwable) {
            Log.error(logTag, configParseErrorMessage, new Object[]{throwable});
            throw new RuntimeException(throwable);
        }

        // SdkCredentials throws IllegalArgumentException for a blank key id or secret; only
        // IOException is caught here, so that exception reaches the caller unwrapped.
        try {
            cachedCredentials = new SdkCredentials(clientKeyId,
                    keyVersion,
                    clientKeySecret,
                    deviceId);
        } catch (final IOException ioException) {
            Log.error(logTag, credentialsFailureMessage, ioException);
            throw new IllegalStateException(credentialsErrorMessage, ioException);
        }

        return cachedCredentials;
    }

    /**
     * Reads the asset line by line as UTF-8 and appends the lines with no separator, so line
     * breaks vanish before parsing; for example, the lines {"a": and 1} become {"a":1}. Exceptions
     * from open, read or parse propagate to the caller.
     */
    public static ItemAdapter loadConfig(final Context context) throws IOException, JSONException {
        final String assetName = configAssetName;
        final StringBuilder stringBuilder = new StringBuilder();
        final AssetManager assets = context.getAssets();

        // controlState starts at 0x12bc, so these blocks only run if it was changed
        if ((controlState ^ 0x12bc) != 0) {
            while (true) {
                int state = controlState + 52;
                if (state != 86) {
                    if (state != 143) {
                        continue;
                    }
                    while (true) {
                        controlState = controlState >> 48 ^ 0x8bf;
                    }
                }
                while (true) {
                    controlState %= 78;
                }
            }
        }

        final InputStream is = assets.open(assetName);

        if ((controlState ^ 0x12bc) != 0) {
            while (true) {
                int current = controlState;
                int state = current + 13;
                if (state != 15) {
                    if (state != 182) {
                        continue;
                    }
                    controlState = current ^ 0xcc4;
                    continue;
                }
                controlState = (current * 84 ^ 0x149c) + current;
            }
        }

        final InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
        final BufferedReader bufferedReader = new BufferedReader(isr);
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line);

            if ((controlState ^ 0x12bc) != 0) {
                int current;
                while (true) {
                    current = controlState;
                    int state = current + 39;
                    int next;
                    if (state != 14) {
                        if (state != 29) {
                            if (state == 176) {
                                break;
                            }
                            if (state != 324) {
                                continue;
                            }
                        } else {
                            controlState = current * 14 >> 72;
                        }
                        next = (controlState + current ^ 0x406) % 15;
                    } else {
                        next = current ^ 0x119d;
                    }
                    controlState = next;
                    break;
                }
                while (true) {
                    controlState = controlState % 96 + current >> 125;
                }
            }
        }
        // Closing the BufferedReader also closes the InputStreamReader and the asset stream
        // beneath it.
        bufferedReader.close();

        return StringTable.parse(stringBuilder.toString());
    }

    /**
     * With true the method first runs itself with false and then assigns again, so each field is
     * set twice; with false each is set once. Calling GameAppContext.decodeString triggers
     * GameAppContext's class initialization if it has not run yet.
     */
    public static void initStrings(final boolean skipInit) {
        if (skipInit) {
            initStrings(false);
        }
        configLoadedMessage = GameAppContext.decodeString("");
        logTag = GameAppContext.decodeString("");
        credentialsFailureMessage = GameAppContext.decodeString("");
        configAssetName = GameAppContext.decodeString("");
        credentialsErrorMessage = GameAppContext.decodeString("");
        configParseErrorMessage = GameAppContext.decodeString("");
    }
}
