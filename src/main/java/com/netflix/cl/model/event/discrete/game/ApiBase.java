/*
 * Abstract root of the game API events: it adds an optional transaction id on top of
 * GameplayEvent, which receives the session id. Every API event shown here, whether start, end,
 * cached or achievement, extends it. Its static block sets the key and the context-type name
 * before any subclass initializer runs.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class ApiBase extends GameplayEvent {
    private String transactionUuid;
    static String transactionUuidKey;
    static String contextTypeName;
    /**
     * Both ids may be null. The session id goes straight to GameplayEvent, whose context types are
     * added before this class's.
     */
    public ApiBase (@Nullable String transactionUuid, @Nullable String gameplaySessionId) {
        super(gameplaySessionId);
        this.addContextType(this.contextTypeName);
        this.transactionUuid = transactionUuid;
    }

    public static void initStrings5(boolean zz) {
        if (zz) {
            initStrings5(false);
        }
        transactionUuidKey = SummarizeZenvaDexDB.decodeString("");
        contextTypeName = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings5(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        ExtCLUtils.addStringToJson(output, transactionUuidKey, transactionUuid);
        return output;
    }
}
