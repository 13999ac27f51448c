/*
 * An ApiRequestCached event that carries a language code. The constructor forwards sessionId and
 * parentId to ApiRequestCached, tags the event with cachedLanguageContextType and stores the code,
 * and toJSONObject appends it under languageCodeKey. initStrings35 sets both static strings at
 * class load through SavePlayerHandleEnd.decodeString.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiRequestCached;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PreferredLanguageSetCached extends ApiRequestCached {

    static {
        initStrings35(false);
    }
    private String languageCode;

    public PreferredLanguageSetCached(@NonNull String languageCode,
                                      @Nullable String sessionId,
                                      @Nullable String parentId) {
        super(
            sessionId, parentId
        );
        this.addContextType(cachedLanguageContextType);
        this.languageCode = languageCode;
    }


    /**
     * This languageCodeKey is this class's own static field, separate from the fields of the same
     * name in PreferredLanguageSet and PreferredLanguageSetEnd; each is decoded by its own init
     * method.
     */
    static
    String cachedLanguageContextType, languageCodeKey
    ;

    public static void initStrings35(boolean reinitialize) {
        if (reinitialize) {
            // With true, the nested call decodes both strings and the lines below decode them
            // again, so the end values match a call with false.
            initStrings35(false);
        }
        cachedLanguageContextType = SavePlayerHandleEnd.decodeString(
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
        ExtCLUtils.addStringToJson(jsonObject, languageCodeKey, languageCode);
        return jsonObject;
    }
}
