package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Abstract API event that adds only its own context type on top of ApiBase. The transaction id and
 * the session id are stored and serialized by the parent.
 */
public abstract class ApiRequestCached extends ApiBase {
    static String contextTypeName6;
    public ApiRequestCached (@Nullable String transactionUuid, @Nullable String gameplaySessionId) {
        super(transactionUuid,gameplaySessionId);
        this.addContextType(this.contextTypeName6);
    }

    public static void initStrings10(boolean zz) {
        if (zz) {
            initStrings10(false);
        }
        contextTypeName6 = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings10(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        // Returns ApiBase's JSON unchanged, since this class holds no fields of its own.
        return super.toJSONObject();
    }
}
