/*
 * An ApiEnd event that carries no fields of its own. The constructor passes the seven timing and
 * identity values to ApiEnd and tags the instance with contextType28, and toJSONObject returns the
 * inherited JSON unchanged. contextType28 is filled once at class load by initStrings24 through
 * SavePlayerHandleEnd.decodeString, so loading this class also loads SavePlayerHandleEnd.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiEnd;

import org.json.JSONObject;

public class LegacyNetflixAccessTokenGetEnd extends ApiEnd {

    static {
        // Runs on first class load, before any constructor, so contextType28 is already set when
        // an instance tags itself with it.
        initStrings24(false);
    }

    public LegacyNetflixAccessTokenGetEnd(@Nullable String sessionId,
                                          @Nullable Boolean unadjusted,
                                          @NonNull Long timeClientSent,
                                          @Nullable String endTimestamp,
                                          @Nullable Long appId,
                                          @Nullable String parentId,
                                          @Nullable String externalParentId) {
        super(
            sessionId, unadjusted, timeClientSent, endTimestamp, appId, parentId, externalParentId
        );
        this.addContextType(contextType28);
    }


    static
    String contextType28
    ;

    public static void initStrings24(boolean reinitialize) {
        if (reinitialize) {
            // With true, the nested call assigns the field and the assignment below then runs
            // again from the same literal, so the end state matches a call with false.
            initStrings24(false);
        }
        contextType28 = SavePlayerHandleEnd.decodeString(
        "");
    }

    /**
     * Returns the data for the object as a JSONObject.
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
