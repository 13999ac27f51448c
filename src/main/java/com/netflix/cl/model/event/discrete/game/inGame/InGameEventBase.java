/*
 * Abstract base for in-game discrete events that adds gameId, gameplaySessionId,
 * gameApplianceContainerId, monoTimeUs and gameApplianceUuid to the JSON from DiscreteEvent. Its
 * static block derives the context type and five JSON keys through its own decodeString before any
 * instance exists, and the constructor registers that context type. It keeps a decode table of its
 * own, separate from the one in SummarizeZenvaDexDB.
 */
package com.netflix.cl.model.event.discrete.game.inGame;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class InGameEventBase extends DiscreteEvent {

    static String contextType;
    static String gameplaySessionIdKey;
    static String gameApplianceUuidKey;
    static String gameApplianceContainerIdKey;
    static String gameIdKey;
    static String monoTimeUsKey;

    static
    {
        initInGameEventKeys(false);
    }


    private Long monoTimeUs;
    private String gameplaySessionId;
    private String gameApplianceUuid;
    private String gameApplianceContainerId;
    private Long gameId;

    /**
     * DiscreteEvent is built through its no-argument constructor before the context type is added;
     * all five values may be null and are stored without checks.
     */
    public InGameEventBase(@Nullable Long gameId, @Nullable String gameplaySessionId, @Nullable String gameApplianceContainerId, @Nullable Long monoTimeUs, @Nullable String gameApplianceUuid) {

        this.addContextType(contextType);
        this.gameId = gameId;
        this.gameplaySessionId = gameplaySessionId;
        this.gameApplianceContainerId = gameApplianceContainerId;
        this.monoTimeUs = monoTimeUs;
        this.gameApplianceUuid = gameApplianceUuid;
    }

    /**
     * Each key is derived independently, so the order of assignment does not matter; passing true
     * repeats the whole set of assignments.
     */
    public static void initInGameEventKeys(boolean check) {
        if (check) {
            initInGameEventKeys(false);
        }

        contextType = decodeString("");
        gameApplianceContainerIdKey = decodeString("");
        gameplaySessionIdKey = decodeString("");
        gameIdKey = decodeString("");
        monoTimeUsKey = decodeString("");
        gameApplianceUuidKey = decodeString("");

    }

    /**
     * Stays null until the first decodeString call, which the static block makes during class
     * initialization.
     */
    public static char[] decodeTable;

    // XORs each character with a lazily built key table.
    public static String decodeString(String str)
    {
        if (decodeTable == null)
        {
            int scram = 3;
            decodeTable = new char[32767];
            for (int i = 0; i < 32767; i++)
            {
                // The recurrence matches SummarizeZenvaDexDB.decodeString except for the added
                // constant, so the two tables differ and one string gives different results
                // through the two routines; entries still stay within 0 to 62.
                scram = (scram + (scram ^ i) + 7) % 63;
                decodeTable[i] = (char) scram;
            }
        }
        char[] result = new char[str.length()];
        char[] chars = str.toCharArray();

        for (int i = 0; i < str.length(); i++)
        {
            // result starts zeroed, so += acts as an assignment; input longer than 32767
            // characters throws ArrayIndexOutOfBoundsException.
            result[i] += chars[i] ^ decodeTable[i];
        }
        return new String(result);
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        // The two Long values go through addObjectToJson and the three string ids through
        // addStringToJson, always in this fixed order.
        ExtCLUtils.addObjectToJson(json, this.gameIdKey, this.gameId);

        ExtCLUtils.addStringToJson(json, this.gameplaySessionIdKey, this.gameplaySessionId);
        ExtCLUtils.addStringToJson(json, this.gameApplianceContainerIdKey, this.gameApplianceContainerId);
        ExtCLUtils.addObjectToJson(json, this.monoTimeUsKey, this.monoTimeUs);
        ExtCLUtils.addStringToJson(json, this.gameApplianceUuidKey, this.gameApplianceUuid);

        return json;
    }
}
