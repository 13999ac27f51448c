/*
 * An ApiEnd event that also carries the language code that was set. The constructor forwards the
 * seven shared values to ApiEnd, tags the event with contextType38 and stores the code.
 * toJSONObject appends the code under languageCodeKey after the inherited entries. initStrings36
 * fills both static strings at class load through SavePlayerHandleEnd.decodeString.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PreferredLanguageSetEnd extends ApiEnd {

    static {
        initStrings36(false);
    }
    private String languageCode;

    public PreferredLanguageSetEnd(@NonNull String languageCode,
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
        this.addContextType(contextType38);
        this.languageCode = languageCode;
    }


    /**
     * No initializers here, so the values assigned by the static block above survive; an
     * initializer would run after that block and overwrite them.
     */
    static
    String languageCodeKey, contextType38
    ;

    public static void initStrings36(boolean reinitialize) {
        if (reinitialize) {
            // With true, both strings are decoded twice from the same literals, giving the same
            // end state as with false.
            initStrings36(false);
        }languageCodeKey = SavePlayerHandleEnd.decodeString(
        "");contextType38 = SavePlayerHandleEnd.decodeString(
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
