/*
 * ApiStart event that adds only its own context type, decoded at class load so it is set before
 * the constructor calls addContextType. The constructor arguments and the JSON both come straight
 * from ApiStart.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONObject;

public class LegacyNetflixAccessTokenGet extends ApiStart {
    static String contextType;

    static {
        initLegacyNetflixAccessTokenGetKeys(false);
    }

    public LegacyNetflixAccessTokenGet(@Nullable String projectSpecific1, @Nullable String parentId) {
        super(projectSpecific1, parentId);
        addContextType(contextType);
    }

    // Decodes the context type of this event.
    public static void initLegacyNetflixAccessTokenGetKeys(boolean secondPass) {
        if (secondPass) {
            // With false passed in, the nested call assigns once and returns.
            initLegacyNetflixAccessTokenGetKeys(!secondPass);
        }
        contextType = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }

}
