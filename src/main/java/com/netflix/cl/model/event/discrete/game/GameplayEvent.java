/*
 * Serves as the base for events tied to an optional gameplay session id. Java initializes a
 * superclass before its subclass, so this class's context type and key are set before any
 * subclass's static block runs. Its constructor adds its context type before a subclass
 * constructor adds its own.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class GameplayEvent
        extends DiscreteEvent {

    static String gameplaySessionIdKey;
    /**
     * Subclasses declare their own contextType, which hides this one; the constructor below reads
     * this class's value.
     */
    static String contextType;
    private String gameplaySessionId;

    static {
        initStrings(false);
    }

    public GameplayEvent(@Nullable String gameplaySessionId) {
        this.addContextType(contextType);
        this.gameplaySessionId = gameplaySessionId;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        gameplaySessionIdKey = SummarizeZenvaDexDB.decodeString("");
        contextType = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, gameplaySessionIdKey, gameplaySessionId);
        return json;
    }
}
