/*
 * Records a change of player profile within an optional session, carrying the current and the
 * previous profile GUIDs, either of which may be null. Class loading sets the context type and two
 * keys, the constructor adds this context type after GameplayEvent's, and toJSONObject writes the
 * current GUID, then the previous one, after the superclass fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PlayerStateEvent
        extends GameplayEvent {

    static String currentProfileGuidKey;
    static String contextType;
    static String previousProfileGuidKey;
    private String currentProfileGuid;
    private String previousProfileGuid;

    static {
        initStrings(false);
    }

    /**
     * The current GUID comes first, then the previous one; both are strings, so swapped arguments
     * still compile.
     */
    public PlayerStateEvent(@Nullable String currentProfileGuid, @Nullable String previousProfileGuid, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType);
        this.currentProfileGuid = currentProfileGuid;
        this.previousProfileGuid = previousProfileGuid;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        previousProfileGuidKey = SummarizeZenvaDexDB.decodeString("");
        currentProfileGuidKey = SummarizeZenvaDexDB.decodeString("");
        contextType = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, currentProfileGuidKey, currentProfileGuid);
        ExtCLUtils.addStringToJson(json, previousProfileGuidKey, previousProfileGuid);
        return json;
    }
}
