/*
 * Builds a gameplay event that records an error: its type, its details and an optional transaction
 * UUID, on top of the session id that GameplayEvent holds. Class loading sets the context type and
 * three JSON keys. The constructor adds this context type after GameplayEvent's, and toJSONObject
 * writes the three fields after the superclass ones.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ErrorOccurred
        extends GameplayEvent {

    static String contextType;
    static String errorDetailsKey;
    static String transactionUuidKey;
    static String errorTypeKey;
    private String transactionUuid;
    private ErrorType errorType;
    private ErrorDetails errorDetails;

    static {
        initStrings(false);
    }

    public ErrorOccurred(@Nullable String transactionUuid, @NonNull ErrorType errorType, @NonNull ErrorDetails errorDetails, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(contextType);
        this.transactionUuid = transactionUuid;
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        // With true the assignments below run twice, first through the nested false call; with
        // false, as the static block passes, they run once.
        if (all) {
            initStrings(false);
        }
        contextType = SummarizeZenvaDexDB.decodeString("");
        errorDetailsKey = SummarizeZenvaDexDB.decodeString("");
        transactionUuidKey = SummarizeZenvaDexDB.decodeString("");
        errorTypeKey = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // Keys are read from the static fields when toJSONObject runs, while the context type was
        // fixed when the constructor ran.
        ExtCLUtils.addStringToJson(json, transactionUuidKey, transactionUuid);
        ExtCLUtils.addObjectToJson(json, errorTypeKey, errorType);
        ExtCLUtils.addObjectToJson(json, errorDetailsKey, errorDetails);
        return json;
    }
}
