/*
 * Serializes one engagement type as a logging context. The static block fills the JSON key and
 * context-type strings through decodeString before any instance exists. The constructor tags the
 * context with that type, and toJSONObject adds the engagement type under the key after the fields
 * CLContext emits.
 */
package com.netflix.cl.model.context.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EngagementState extends CLContext implements Exclusive {
    static String engagementTypeKey;
    static String engagementContextType;
    private EngagementType engagementType;

    static {
        initStrings(false);
    }

    public EngagementState(@NonNull EngagementType engagementType) {
        addContextType(engagementContextType);
        this.engagementType = engagementType;

    }

    public static void initStrings(boolean clear){
        if(clear) initStrings(false);
        engagementTypeKey = decodeString("");
        engagementContextType = decodeString("");
    }
    public static char[] xorKeyTable;
    /**
     * Builds a shared 32767-entry table lazily on the first call, then XORs each input char with
     * the table entry at the same index; input longer than the table throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeString(String encodedString){

        if(xorKeyTable == null){
            xorKeyTable = new char[0x7FFF];

            int k = 3;

            for(int c = 0; c < 32767; c++){
                k = (k + (k ^ c) + 17) % 63;
                xorKeyTable[c] = (char)k;
            }
        }

        char[] decryptedChars = new char[encodedString.length()];

        char[] encryptedChars = encodedString.toCharArray();
        for(int i = 0; i < encodedString.length(); i++){
            // The += acts as plain assignment because a new char array starts zeroed.
            decryptedChars[i] += (char)(encryptedChars[i] ^ xorKeyTable[i]);
        }
        return new String(decryptedChars);
    }

    @Override
    @NonNull public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, engagementTypeKey, this.engagementType);
        return json;
    }
}
