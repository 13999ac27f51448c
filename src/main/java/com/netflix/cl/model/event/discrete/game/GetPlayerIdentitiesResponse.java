/*
 * Records the reply to a player identity lookup: an overall service status and an array of
 * per-player results, within an optional session. Class loading sets the context type and two
 * keys, the constructor adds this context type after GameplayEvent's, and toJSONObject writes the
 * status and then the results after the superclass fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.PlayerIdentityResult;
import com.netflix.cl.model.game.PlayerIdentityServiceStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class GetPlayerIdentitiesResponse
        extends GameplayEvent {

    static String playerStatusesKey;
    static String serviceStatusKey;
    static String contextType;
    private PlayerIdentityServiceStatus serviceStatus;
    private PlayerIdentityResult[] playerStatuses;

    static {
        initStrings(false);
    }

    public GetPlayerIdentitiesResponse(@NonNull PlayerIdentityServiceStatus serviceStatus, @NonNull PlayerIdentityResult[] playerStatuses, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType);
        this.serviceStatus = serviceStatus;
        // Stored by reference, as in GetPlayerIdentitiesRequest, so the array's contents are read
        // at serialization time.
        this.playerStatuses = playerStatuses;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        contextType = SummarizeZenvaDexDB.decodeString("");
        serviceStatusKey = SummarizeZenvaDexDB.decodeString("");
        playerStatusesKey = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, serviceStatusKey, serviceStatus);
        ExtCLUtils.addObjectToJson(json, playerStatusesKey, playerStatuses);
        return json;
    }
}
