/*
 * An ApiEnd event for a saved player handle. The class also owns decodeString, the character
 * decoder that every class in this package calls to set its static JSON keys and context tags. The
 * constructor forwards seven shared values to ApiEnd, tags the event with contextType40 and keeps
 * the chosen handle plus an optional array of generated handles. toJSONObject writes both after
 * the inherited entries. The static block runs initStrings39, whose first decodeString call builds
 * the shared key table.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SavePlayerHandleEnd extends ApiEnd {

    static {
        initStrings39(false);
    }
    /**
     * May be null; it is passed unchanged to addStringArrayToJson.
     */
    private String[] autoGenHandlesServed;
    private String handle;

    public SavePlayerHandleEnd(@NonNull String handle,
                               @Nullable String[] autoGenHandlesServed,
                               @Nullable String sessionId,
                               @Nullable Boolean unadjusted,
                               @NonNull Long timeClientSent,
                               @Nullable String endTimestamp,
                               @Nullable Long appId,
                               @Nullable String parentId,
                               @Nullable String externalParentId) {
        super(
            sessionId, unadjusted, timeClientSent, endTimestamp, appId, parentId, externalParentId
        );
        this.addContextType(contextType40);
        this.handle = handle;
        this.autoGenHandlesServed = autoGenHandlesServed;
    }

    /**
     * Null until the first decodeString call fills it; being static, one table serves every
     * caller.
     */
    public static char[] decodeKey;

    // Builds the XOR key table once, then XORs each character of the input with it.
    public static String decodeString(String x) {
        // Entries come from a running value that starts at 3 and is updated as (key + (key ^ i) +
        // 119) % 63; both operands stay non-negative, so each entry lies between 0 and 62.
        if (null == decodeKey) {
            decodeKey = new char[32767];
            for(int key=3,i=0;i< 32767;key = (key+(key^i)+119)%63, decodeKey[i] = (char)key,++i);
        }
        // Inputs must be at most 32767 characters, the table length; a longer one indexes past
        // decodeKey and throws ArrayIndexOutOfBoundsException.
        char[] decString = new char[x.length()];
        char[] hiddenString = x.toCharArray();
        for (int i = 0; i < x.length(); i++)
            decString[i] += (char) (hiddenString[i] ^  decodeKey[i]);
        return new String(decString);
    }

    static
    String contextType40, handleKey, autoGenHandlesServedKey
    ;

    /**
     * With true, the three strings are decoded twice from the same literals; the table is already
     * built by then, so the second pass only repeats the XOR.
     */
    public static void initStrings39(boolean reinitialize) {
        if (reinitialize) {
            initStrings39(false);
        }
        contextType40 = decodeString(
        "");handleKey = decodeString(
        "");autoGenHandlesServedKey = decodeString(
        "");}

    /**
     * Returns the data for this entity as a JSONObject.
     * All the inherited values are also inserted in the JSONObject.
     *
     * @return JSONObject Values.
     */
    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(
            jsonObject, handleKey, handle
        );
        ExtCLUtils.addStringArrayToJson(
            jsonObject, autoGenHandlesServedKey, autoGenHandlesServed
        );
        return jsonObject;
    }
}
