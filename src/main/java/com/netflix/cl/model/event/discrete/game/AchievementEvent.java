/*
 * Abstract API event that carries a required list of achievement names and optional achievement
 * metadata. The transaction id and the gameplay session id are handled by ApiBase. The static
 * block sets two JSON keys and the context-type name before any instance is built. The constructor
 * appends this context type after ApiBase's, and toJSONObject adds the names and the metadata
 * after ApiBase's fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class AchievementEvent extends ApiBase {
    private String[] achievementNames;
    private AchievementMetadata achievementMetadata;
    static String achievementNamesKey;
    static String achievementMetadataKey;
    static String contextTypeName2;
    /**
     * Unlike AchievementEventBase, the names array is declared non-null here, while the metadata,
     * the transaction id and the session id may each be null.
     */
    public AchievementEvent (@NonNull String[] achievementNames, @Nullable AchievementMetadata achievementMetadata, @Nullable String transactionUuid, @Nullable String gameplaySessionId) {
        super(transactionUuid,gameplaySessionId);
        this.addContextType(this.contextTypeName2);
        this.achievementNames = achievementNames;
        this.achievementMetadata = achievementMetadata;
    }

    public static void initStrings6(boolean zz) {
        if (zz) {
            initStrings6(false);
        }
        contextTypeName2 = SummarizeZenvaDexDB.decodeString("");
        achievementNamesKey = SummarizeZenvaDexDB.decodeString("");
        achievementMetadataKey = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings6(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        // The names array goes through the array helper and the metadata through the generic
        // object helper.
        ExtCLUtils.addStringArrayToJson(output, achievementNamesKey, achievementNames);
        ExtCLUtils.addObjectToJson(output, achievementMetadataKey, achievementMetadata);
        return output;
    }
}
