/*
 * Records the game app version and an optional build version as a logging context, writing both
 * strings after the CLContext fields; its keys come from AndroidWebViewPackageInfo.decodeString,
 * so first use also initializes that class.
 */
package com.netflix.cl.model.context.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAppVersion extends CLContext implements Exclusive {
    static String buildVersionKey;
    static String gameAppContextType;
    static String appVersionKey;
    private String appVersion;
    private String buildVersion;

    static {
        initStrings(false);
    }

    /**
     * buildVersion may be null and is passed unchanged to addStringToJson during serialization.
     */
    public GameAppVersion(@NonNull String appVersion, @Nullable String buildVersion) {
        addContextType(gameAppContextType);
        this.appVersion = appVersion;
        this.buildVersion = buildVersion;
    }

    /**
     * Runs from the static block, so the keys exist before any constructor calls addContextType.
     */
    public static void initStrings(boolean clear){
        if(clear) initStrings(false);
        buildVersionKey = AndroidWebViewPackageInfo.decodeString("");
        gameAppContextType = AndroidWebViewPackageInfo.decodeString("");
        appVersionKey = AndroidWebViewPackageInfo.decodeString("");
    }


    @Override
    @NonNull public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        String appVersion = this.appVersion;
        ExtCLUtils.addStringToJson(json, appVersionKey, appVersion);
        String buildVersion = this.buildVersion;
        ExtCLUtils.addStringToJson(json, buildVersionKey, buildVersion);
        return json;
    }
}
