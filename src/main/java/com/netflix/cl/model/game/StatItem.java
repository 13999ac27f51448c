/*
 * Single stat value for a game: a name, a value held as a string, and an optional idempotency key.
 * Its key names are decoded once at class setup through PlayerIdentityResult, and toJSONObject
 * adds all three strings to the parent Data object; StatDbRecord embeds it.
 */
package com.netflix.cl.model.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatItem extends Data {

    /**
     * Json Keys
     */
     static String idempotencyKeyJsonKey;
   static String itemNameKey;
   static String itemValueKey;
   
   
    /**
     * Stat item name
     */
    private String itemName;

    /**
     * idempotency key 
     */
    private String idempotencyKey;

    /**
     * Stat value 
     */
    private String itemValue;

    public static void initKeys(boolean firstInitCall) {
        if (firstInitCall) {
            initKeys(false);
        }

        // Passing true repeats the three assignments.
        idempotencyKeyJsonKey = PlayerIdentityResult.decodeString("");
        itemNameKey = PlayerIdentityResult.decodeString("");
        itemValueKey = PlayerIdentityResult.decodeString("");
    }

    static {
        initKeys(false);
    }
	/**
     * Creates {@link StatItem} instance.
     */
    public StatItem(@NonNull String itemName,
                    @Nullable String idempotencyKey,
                    @NonNull String itemValue) {
        this.itemName = itemName;
        // idempotencyKey may be null; itemName and itemValue are stored as given, without checks.
        this.idempotencyKey = idempotencyKey;
        this.itemValue = itemValue;
		
    }

    @Override
    @NonNull 
    public JSONObject toJSONObject() throws JSONException {

        JSONObject json = super.toJSONObject();

         // All three values are strings, so each goes through addStringToJson; the value is never
         // parsed as a number here.
         ExtCLUtils.addStringToJson(json, itemNameKey, itemName);
         ExtCLUtils.addStringToJson(json, idempotencyKeyJsonKey, idempotencyKey);
         ExtCLUtils.addStringToJson(json, itemValueKey, itemValue);
		
        return json;
    }

}
