/*
 * Process-wide context for the SDK. getInstance lazily creates a single GameAppContext from the
 * application context and the shared JsonUtils Gson, then keeps it in a static field. The
 * constructor prepares ContextUtils, records a start time from Clock, reads the client and device
 * ids from ConfigLoader's credentials, and stores the client id in preferences. It then creates
 * the SdkUiImpl with itself as its context. The getters expose these values through
 * PlatformClientContext. decodeString here also fills the static strings of ConfigLoader and
 * SdkCredentials.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.ContextUtils;
import com.netflix.mediaclient.util.JsonUtils;
import com.netflix.mediaclient.util.PrefsStore;

import app.session2.UiSessionTracker;
import app.games.Clock;

public final class GameAppContext implements PlatformClientContext {

    public final long startTime;
    public UiSessionTracker platformListener;
    public static GameAppContext instance;
    public final Context context;
    public final Gson gson;
    public final String clientId;
    public final String deviceId;
    public final SdkUiImpl ui;
    public Integer statusCode;

    static String analyticsKey;
    static String sdkInitTag;

    public static char[] xorKeyTable;

    static {
        initStrings(false);
    }

    /**
     * getCredentials is called twice, but the second call returns the cached object, so the asset
     * is parsed at most once. Any failure there propagates out of the constructor, and no instance
     * is stored.
     */
    public GameAppContext(final Context context, final Gson gson) {
        this.context = context;
        ContextUtils.prepare(context, sdkInitTag);
        startTime = Clock.INSTANCE.now();
        clientId = ConfigLoader.getCredentials(context).getKeyId();
        deviceId = ConfigLoader.getCredentials(context).getDeviceId();
        PrefsStore.putStringPref(context, analyticsKey, clientId);
        this.gson = gson;
        // This runs last, so every final field is already assigned when SdkUiImpl receives this.
        ui = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
    }

    public static synchronized GameAppContext getInstance(final Context context) {
        if (instance == null) {
            // Passing the application context keeps the long-lived singleton from holding on to
            // whatever Activity or other context the caller supplied.
            instance = new GameAppContext(context.getApplicationContext(), JsonUtils.gson);
        }
        return instance;
    }

    public static void initStrings(final boolean skipInit) {
        if (skipInit) {
            initStrings(false);
        }
        analyticsKey = decodeString("");
        sdkInitTag = decodeString("");
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public Integer getStatusCode() {
        return statusCode;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Gson getGson() {
        return gson;
    }

    @Override
    public String getAppPackage() {
        return context.getPackageName();
    }

    public void setPlatformListener(final UiSessionTracker platformListener) {
        this.platformListener = platformListener;
    }

    @Override
    public SdkUiImpl getUi() {
        return ui;
    }

    // XORs each character with a generated key table
    public static String decodeString(final String toDecode) {
        if (xorKeyTable == null) {
            // lazy initialization of xorKeyTable
            xorKeyTable = new char[32767];
            int state = 3;
            for (int i = 0; i < 32767; i++) {
                // This matches the ExternalWebBinding generator except that it adds 55 instead of
                // 22, so the two tables differ; here the first entry is (3 + 3 + 55) % 63 = 61.
                state = (state + (state ^ i) + 55) % 63;
                xorKeyTable[i] = (char) state;
            }
        }

        char[] decoded = new char[toDecode.length()];
        final char[] toDecodeChars = toDecode.toCharArray();

        for (int i = 0; i < toDecode.length(); i++) {
            decoded[i] += toDecodeChars[i] ^ xorKeyTable[i];
        }

        return new String(decoded);
    }
}
