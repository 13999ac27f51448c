/*
 * Data wrapper for a game player's id, serialized by adding that one string under a key decoded at
 * class setup through PlayerIdentityResult, which nests instances of this class.
 */
package com.netflix.cl.model.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerIdentity extends Data {

    /**
     * Json Keys
     */
     static String playerIdKey;
   
   
    /**
     * Game player's id
     */
    private String playerId;

    public static void initKeys(boolean firstInitCall) {
        if (firstInitCall) {
            initKeys(false);
        }

        // Passing true only repeats this one assignment.
        playerIdKey = PlayerIdentityResult.decodeString("");
    }

    static {
        initKeys(false);
    }
	/**
     * Creates {@link PlayerIdentity} instance.
     */
    public PlayerIdentity(@Nullable String playerId) {
        // playerId may be null; it is passed to addStringToJson unchanged.
        this.playerId = playerId;
		
    }

    @Override
    @NonNull 
    public JSONObject toJSONObject() throws JSONException {

        JSONObject json = super.toJSONObject();

         ExtCLUtils.addStringToJson(json, playerIdKey, playerId);
		
        return json;
    }

}
