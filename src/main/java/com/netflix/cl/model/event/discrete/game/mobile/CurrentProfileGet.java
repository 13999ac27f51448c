/*
 * ApiStart event that differs from its parent only by the context type it adds. The static
 * initializer decodes that type at class load, before any constructor can call addContextType, and
 * serialization is left wholly to ApiStart.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONObject;

public class CurrentProfileGet extends ApiStart {
    static String contextType;

    static {
        initCurrentProfileGetKeys(false);
    }

    public CurrentProfileGet(@Nullable String projectSpecific1, @Nullable String parentId) {
        super(projectSpecific1, parentId);
        addContextType(contextType);
    }

    // Decodes the context type of this event.
    public static void initCurrentProfileGetKeys(boolean secondPass) {
        if (secondPass) {
            // The inner call passes false, so the recursion is at most one level deep.
            initCurrentProfileGetKeys(!secondPass);
        }
        contextType = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }

}
