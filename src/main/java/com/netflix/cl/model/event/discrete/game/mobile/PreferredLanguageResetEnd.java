/*
 * An ApiEnd event with no extra payload. The constructor forwards the seven shared values to
 * ApiEnd and tags the event with contextType36, and toJSONObject returns the inherited JSON.
 * contextType36 is set once by initStrings33 during class load using
 * SavePlayerHandleEnd.decodeString.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiEnd;

import org.json.JSONObject;

public class PreferredLanguageResetEnd extends ApiEnd {

    static {
        // Runs before any instance can be built, so the tag the constructor passes to
        // addContextType is already set.
        initStrings33(false);
    }

    public PreferredLanguageResetEnd(@Nullable String sessionId,
                                     @Nullable Boolean unadjusted,
                                     @NonNull Long timeClientSent,
                                     @Nullable String endTimestamp,
                                     @Nullable Long appId,
                                     @Nullable String parentId,
                                     @Nullable String externalParentId) {
        super(
            sessionId, unadjusted, timeClientSent, endTimestamp, appId, parentId, externalParentId
        );
        this.addContextType(contextType36);
    }


    static
    String contextType36
    ;

    public static void initStrings33(boolean reinitialize) {
        if (reinitialize) {
            // With true, the nested call decodes the tag and the assignment below decodes it again
            // from the same literal, leaving the same value.
            initStrings33(false);
        }
        contextType36 = SavePlayerHandleEnd.decodeString(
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

        return jsonObject;
    }
}
