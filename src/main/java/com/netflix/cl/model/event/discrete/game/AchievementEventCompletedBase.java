/*
 * Abstract achievement event that adds a retry count and a response code on top of
 * AchievementEventBase. The static block sets two JSON keys and its own context-type name. Through
 * the constructor chain, the context types of ApiBase, AchievementEventBase and this class are
 * appended in that order, after whatever GameplayEvent and its parents add. toJSONObject writes
 * the two extra fields after everything AchievementEventBase produces.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class AchievementEventCompletedBase extends AchievementEventBase {
    private Long retryCount;
    private String responseCode;
    static String responseCodeKey;
    static String contextTypeName4;
    static String retryCountKey;
    /**
     * Only the retry count and the response code are kept here. The other five arguments are
     * forwarded in the same order to AchievementEventBase.
     */
    public AchievementEventCompletedBase (@NonNull Long retryCount, @NonNull String responseCode, @Nullable String[] achievementNames, @NonNull AchievementActionType achievementEvent, @Nullable AchievementMetadata achievementMetadata, @Nullable String transactionUuid, @Nullable String gameplaySessionId) {
        super(achievementNames,achievementEvent,achievementMetadata,transactionUuid,gameplaySessionId);
        this.addContextType(this.contextTypeName4);
        this.retryCount = retryCount;
        this.responseCode = responseCode;
    }

    public static void initStrings8(boolean zz) {
        if (zz) {
            initStrings8(false);
        }
        responseCodeKey = SummarizeZenvaDexDB.decodeString("");
        contextTypeName4 = SummarizeZenvaDexDB.decodeString("");
        retryCountKey = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings8(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        // The retry count is written as an object and the response code with the string helper,
        // after all the fields of the parent chain.
        ExtCLUtils.addObjectToJson(output, retryCountKey, retryCount);
        ExtCLUtils.addStringToJson(output, responseCodeKey, responseCode);
        return output;
    }
}
