/*
 * Event built on ApiBase rather than ApiStart or ApiEnd, adding only its context type. That type
 * is decoded in the static initializer before the constructor uses it, and serialization is left
 * to ApiBase.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiBase;

import org.json.JSONObject;

public class GamerProfileIdAccess extends ApiBase {
    static String contextType;

    static {
        initGamerProfileIdAccessKeys(false);
    }

    public GamerProfileIdAccess(@Nullable String projectSpecific1, @Nullable String parentId) {
        super(projectSpecific1, parentId);
        addContextType(contextType);
    }

    // Decodes the context type of this event.
    public static void initGamerProfileIdAccessKeys(boolean secondPass) {
        if (secondPass) {
            // The inner call gets false, so there is at most one level of recursion.
            initGamerProfileIdAccessKeys(!secondPass);
        }
        contextType = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
