/*
 * Abstract API event that adds optional achievement names, a required action type and optional
 * metadata to the data held by ApiBase. The static initializer sets three JSON keys and this
 * level's context-type name. The constructor adds that context type after ApiBase's. toJSONObject
 * writes the three fields after the parent's, and AchievementEventCompletedBase builds on this
 * class and calls it first.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class AchievementEventBase extends ApiBase {
    private String[] achievementNames;
    private AchievementActionType achievementActionType;
    private AchievementMetadata achievementMetadata;
    static String achievementNamesKey;
    static String achievementActionTypeKey;
    static String achievementMetadataKey;
    static String contextTypeName3;
    /**
     * The argument named achievementEvent is stored in the achievementActionType field and is
     * written under achievementActionTypeKey.
     */
    public AchievementEventBase (@Nullable String[] achievementNames, @NonNull AchievementActionType achievementEvent, @Nullable AchievementMetadata achievementMetadata, @Nullable String transactionUuid, @Nullable String gameplaySessionId) {
        super(transactionUuid,gameplaySessionId);
        this.addContextType(this.contextTypeName3);
        this.achievementNames = achievementNames;
        this.achievementActionType = achievementEvent;
        this.achievementMetadata = achievementMetadata;
    }

    public static void initStrings7(boolean zz) {
        if (zz) {
            initStrings7(false);
        }
        achievementMetadataKey = SummarizeZenvaDexDB.decodeString("");
        achievementNamesKey = SummarizeZenvaDexDB.decodeString("");
        achievementActionTypeKey = SummarizeZenvaDexDB.decodeString("");
        contextTypeName3 = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings7(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        // The names are written first, then the action type, then the metadata, all after
        // ApiBase's transaction id and whatever its parents wrote.
        ExtCLUtils.addStringArrayToJson(output, achievementNamesKey, achievementNames);
        ExtCLUtils.addObjectToJson(output, achievementActionTypeKey, achievementActionType);
        ExtCLUtils.addObjectToJson(output, achievementMetadataKey, achievementMetadata);
        return output;
    }
}
