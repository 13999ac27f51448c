/*
 * Result pairing an optional PlayerIdentity with a PlayerStatus, written to JSON by nesting both
 * under decoded keys. It also holds the decoder that AchievementDbRecord, StatItem and the other
 * records here call for their key names, so its static setup runs before theirs completes, because
 * they call decodeString from their own static blocks.
 */
package com.netflix.cl.model.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerIdentityResult extends Data {

    /**
     * Json Keys
     */
     static String playerIdentityKey;
   static String statusKey;
   
   
    /**
     * Identity of the game player.
     */
    private PlayerIdentity playerIdentity;

    /**
     * Player status
     */
    private PlayerStatus status;

    /**
     * String obfuscation operations, using character XOR operations.
     * */
	public static String decodeString(String decodedString) {
		// Builds the shared table once, on the first call from any class; each output character is
		// the input character XORed with the table entry at the same index, so the output length
		// equals the input length.
		if (decodeKeyTable == null) {
			int zz = 3;

			decodeKeyTable  = new char[Short.MAX_VALUE];
			for (int a = 0; a < 32767; a++) {
				zz = (zz + (zz ^ a) + 26) % 63;
				decodeKeyTable[a] = (char) zz;
			}
		}
		char[] decodedChars = new char[decodedString.length()];
		char[] cc = decodedString.toCharArray();
		for (int b = 0; b < decodedString.length(); b++) {
			decodedChars[b] = (char) (cc[b] ^ decodeKeyTable[b]);
		}
		return new String(decodedChars);
	}

	public static char[] decodeKeyTable;

	

    public static void initKeys(boolean firstInitCall) {
        if (firstInitCall) {
            initKeys(false);
        }

        playerIdentityKey = decodeString("");
        statusKey = decodeString("");
    }

    static {
        initKeys(false);
    }
	/**
     * Creates {@link PlayerIdentityResult} instance.
     */
    public PlayerIdentityResult(@Nullable PlayerIdentity playerIdentity,
                                @NonNull PlayerStatus status) {
        this.playerIdentity = playerIdentity;
        this.status = status;
		
    }

    @Override
    @NonNull 
    public JSONObject toJSONObject() throws JSONException {

        JSONObject json = super.toJSONObject();

         // playerIdentity may be null; status is handed to addObjectToJson as the object itself.
         ExtCLUtils.addObjectToJson(json, playerIdentityKey, playerIdentity);
         ExtCLUtils.addObjectToJson(json, statusKey, status);
		
        return json;
    }

}
