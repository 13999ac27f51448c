/*
 * Records the WebView package name and version name as a logging context. The decodeString here
 * keeps its own lazily built table and is also called by GameAppVersion and GameSdkVersion, so all
 * three share that table. The static block sets the key and type strings before the constructor
 * tags the context type, and toJSONObject writes both strings after the CLContext fields.
 */
package com.netflix.cl.model.context.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidWebViewPackageInfo extends CLContext implements Exclusive {
    static String versionNameKey;
    static String webViewContextType;
    static String packageNameKey;
    private String packageName;
    private String versionName;

    static {
        initStrings(false);
    }

    public AndroidWebViewPackageInfo(@NonNull String packageName, @NonNull String versionName) {
        addContextType(webViewContextType);
        this.packageName = packageName;
        this.versionName = versionName;
    }
    public static char[] xorKeyTable;
    public static String decodeString(String encodedString){

        if(xorKeyTable == null){
            xorKeyTable = new char[0x7FFF];

            int k = 3;

            for(int c = 0; c < 32767; c++){
                // The modulo keeps every entry in 0..62; only the added constant differs from
                // EngagementState's recurrence, so the two tables are not interchangeable.
                k = (k + (k ^ c) + 18) % 63;
                xorKeyTable[c] = (char)k;
            }
        }

        char[] decryptedChars = new char[encodedString.length()];

        char[] encryptedChars = encodedString.toCharArray();
        for(int i = 0; i < encodedString.length(); i++){
            decryptedChars[i] += (char)(encryptedChars[i] ^ xorKeyTable[i]);
        }
        return new String(decryptedChars);
    }

    public static void initStrings(boolean clear){
        // With clear set the assignments run twice, with the same result, since decoding depends
        // only on the input and the fixed table.
        if(clear) initStrings(false);
        versionNameKey = decodeString("");
        webViewContextType = decodeString("");
        packageNameKey = decodeString("");
    }


    @Override
    @NonNull public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        String packageName = this.packageName;
        ExtCLUtils.addStringToJson(json, packageNameKey, packageName);
        String versionName = this.versionName;
        ExtCLUtils.addStringToJson(json, versionNameKey, versionName);
        return json;
    }
}
