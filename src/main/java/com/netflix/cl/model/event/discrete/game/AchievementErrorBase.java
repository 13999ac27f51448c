/*
 * Abstract API-error event for achievement actions. It layers the achievement action, the retry
 * count, the response code and the achievement names on top of ApiError. The static initializer
 * sets five strings, four JSON keys and this level's context-type name, and since a superclass is
 * initialized first, ApiError's keys are already set. Constructors run from the top of the chain
 * down, so this class's context type is appended after those of ApiError and its parents.
 * toJSONObject extends ApiError's JSON in the same top-down order.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class AchievementErrorBase extends ApiError {
    private AchievementActionType achievementEvent;
    private Long retryCount;
    private String responseCode;
    private String[] achievementNames;
    static String contextTypeName8;
    static String achievementEventKey;
    static String retryCountKey;
    static String responseCodeKey;
    static String achievementNamesKey;
    /**
     * The first four arguments are stored here. The remaining six go unchanged to ApiError, which
     * keeps the attempt number and duration and passes the error fields and the session id further
     * up.
     */
    public AchievementErrorBase (@NonNull AchievementActionType achievementEvent, @NonNull Long retryCount, @NonNull String responseCode, @NonNull String[] achievementNames, @NonNull Long attemptNbr, @Nullable Long durationMs, @Nullable String errorMessage, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, @Nullable String gameplaySessionId) {
        super(attemptNbr,durationMs,errorMessage,errorType,errorDetails,gameplaySessionId);
        this.addContextType(this.contextTypeName8);
        this.achievementEvent = achievementEvent;
        this.retryCount = retryCount;
        this.responseCode = responseCode;
        this.achievementNames = achievementNames;
    }

    public static void initStrings4(boolean zz) {
        if (zz) {
            initStrings4(false);
        }
        responseCodeKey = SummarizeZenvaDexDB.decodeString("");
        achievementNamesKey = SummarizeZenvaDexDB.decodeString("");
        achievementEventKey = SummarizeZenvaDexDB.decodeString("");
        contextTypeName8 = SummarizeZenvaDexDB.decodeString("");
        retryCountKey = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings4(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        // The action type and the retry count use the object helper, the response code uses the
        // string helper, and the names array uses the array helper.
        ExtCLUtils.addObjectToJson(output, achievementEventKey, achievementEvent);
        ExtCLUtils.addObjectToJson(output, retryCountKey, retryCount);
        ExtCLUtils.addStringToJson(output, responseCodeKey, responseCode);
        ExtCLUtils.addStringArrayToJson(output, achievementNamesKey, achievementNames);
        return output;
    }
}
