/*
 * An ApiStart event that carries the language code being set. The constructor passes sessionId and
 * parentId to ApiStart, tags the event with contextType37 and stores the code. toJSONObject
 * appends that code under languageCodeKey. Both static strings are filled at class load by
 * initStrings34 through SavePlayerHandleEnd.decodeString.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiStart;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PreferredLanguageSet extends ApiStart {

    static {
        initStrings34(false);
    }
    /**
     * Set only in the constructor and read only by toJSONObject.
     */
    private String languageCode;

    public PreferredLanguageSet(@NonNull String languageCode,
                                @Nullable String sessionId,
                                @Nullable String parentId) {
        super(
            sessionId, parentId
        );
        this.addContextType(contextType37);
        this.languageCode = languageCode;
    }


    static
    String contextType37, languageCodeKey
    ;

    public static void initStrings34(boolean reinitialize) {
        if (reinitialize) {
            // With true, both strings are decoded twice from the same literals, ending in the same
            // values as with false.
            initStrings34(false);
        }
        contextType37 = SavePlayerHandleEnd.decodeString(
        "");languageCodeKey = SavePlayerHandleEnd.decodeString(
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
        // Written after the inherited entries that ApiStart supplies.
        ExtCLUtils.addStringToJson(jsonObject, languageCodeKey, languageCode);

        return jsonObject;
    }
}
