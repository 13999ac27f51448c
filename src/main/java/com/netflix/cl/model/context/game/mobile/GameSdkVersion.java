/*
 * Records the game SDK version as a logging context, serialized as one string after the CLContext
 * fields.
 */
package com.netflix.cl.model.context.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSdkVersion extends CLContext implements Exclusive {
    static String sdkVersionKey;
    static String gameSdkContextType;
    private String sdkVersion;

    static {
        initStrings(false);
    }

    public GameSdkVersion(@NonNull String sdkVersion) {
        addContextType(gameSdkContextType);
        this.sdkVersion = sdkVersion;
    }

    /**
     * Borrows AndroidWebViewPackageInfo.decodeString and its table; running from the static block
     * guarantees gameSdkContextType is set before the constructor passes it to addContextType.
     */
    public static void initStrings(boolean clear){
        if(clear) initStrings(false);
        sdkVersionKey = AndroidWebViewPackageInfo.decodeString("");
        gameSdkContextType = AndroidWebViewPackageInfo.decodeString("");
    }


    @Override
    @NonNull public JSONObject toJSONObject() throws JSONException {
        // super.toJSONObject supplies the base fields; only the SDK version is added here.
        JSONObject json = super.toJSONObject();
        String sdkVersion = this.sdkVersion;
        ExtCLUtils.addStringToJson(json, sdkVersionKey, sdkVersion);
        return json;
    }
}
