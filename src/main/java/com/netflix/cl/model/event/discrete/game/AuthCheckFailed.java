/*
 * Concrete discrete event that records a failed auth check, optionally tied to a gameplay session
 * id. It keeps that id in its own field instead of passing it to a parent. The static block sets
 * the key and the context-type name, the constructor appends that type, and toJSONObject adds the
 * id to DiscreteEvent's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AuthCheckFailed extends DiscreteEvent {
    private String gameplaySessionId;
    static String gameplaySessionIdKey;
    static String contextTypeName;
    public AuthCheckFailed (@Nullable String gameplaySessionId) {
        super();
        this.addContextType(this.contextTypeName);
        this.gameplaySessionId = gameplaySessionId;
    }

    public static void initStrings(boolean zz) {
        if (zz) {
            initStrings(false);
        }
        contextTypeName = SummarizeZenvaDexDB.decodeString("");
        gameplaySessionIdKey = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        // The id is nullable and is passed to the string helper as it is.
        ExtCLUtils.addStringToJson(output, gameplaySessionIdKey, gameplaySessionId);
        return output;
    }
}
