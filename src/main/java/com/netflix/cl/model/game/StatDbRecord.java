/*
 * Stored stat entry for a profile: the StatItem itself, the profile it was saved for, a retry
 * count, and the server sync timestamp kept as a string. Key names are decoded once at class setup
 * through PlayerIdentityResult, and toJSONObject adds the four fields to the parent Data object,
 * nesting the StatItem through addObjectToJson.
 */
package com.netflix.cl.model.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatDbRecord extends Data {

    /**
     * Json Keys
     */
     static String serverSyncUtcTimestampKey;
     static String statItemKey;
     static String savedProfileIdKey;
     static String retryCountKey;
   
   
    /**
     * UTC timestamp of the server sync
     */
    private String serverSyncUtcTimestamp;

    /**
     * Stat item
     */
    private StatItem statItem;

    /**
     * Profile id that the stat is saved for
     */
    private String savedProfileId;

    /**
     * Retry count
     */
    private Long retryCount;

    /**
     * Passing true repeats the four assignments with the same outcome.
     */
    public static void initKeys(boolean firstInitCall) {
        if (firstInitCall) {
            initKeys(false);
        }

        serverSyncUtcTimestampKey = PlayerIdentityResult.decodeString("");
        statItemKey = PlayerIdentityResult.decodeString("");
        savedProfileIdKey = PlayerIdentityResult.decodeString("");
        retryCountKey = PlayerIdentityResult.decodeString("");
    }

    static {
        initKeys(false);
    }
	/**
     * Creates {@link StatDbRecord} instance.
     */
    public StatDbRecord(@Nullable String serverSyncUtcTimestamp,
                        @NonNull StatItem statItem,
                        @NonNull String savedProfileId,
                        @NonNull Long retryCount) {
        // Only serverSyncUtcTimestamp is marked nullable; the other marks are annotations only,
        // and no check runs here.
        this.serverSyncUtcTimestamp = serverSyncUtcTimestamp;
        this.statItem = statItem;
        this.savedProfileId = savedProfileId;
        this.retryCount = retryCount;
		
    }

    @Override
    @NonNull 
    public JSONObject toJSONObject() throws JSONException {

        JSONObject json = super.toJSONObject();

         // The timestamp is written as a string and retryCount as a boxed Long object, matching
         // the field types.
         ExtCLUtils.addStringToJson(json, serverSyncUtcTimestampKey, serverSyncUtcTimestamp);
         ExtCLUtils.addObjectToJson(json, statItemKey, statItem);
         ExtCLUtils.addStringToJson(json, savedProfileIdKey, savedProfileId);
         ExtCLUtils.addObjectToJson(json, retryCountKey, retryCount);
		
        return json;
    }

}
