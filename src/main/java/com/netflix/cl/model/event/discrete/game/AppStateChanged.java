/*
 * Concrete discrete event that records an application state change: the new and previous states
 * plus an optional gameplay session id. It extends DiscreteEvent directly rather than a gameplay
 * parent, so it keeps and writes the session id itself. The static initializer sets three keys and
 * the context-type name before construction. toJSONObject appends the session id, the new state
 * and the previous state to DiscreteEvent's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AppStateChanged extends DiscreteEvent {
    private String gameplaySessionId;
    private AppStateType newState;
    private AppStateType previousState;
    static String gameplaySessionIdKey;
    static String newStateKey;
    static String previousStateKey;
    static String contextTypeName;
    public AppStateChanged (@Nullable String gameplaySessionId, @NonNull AppStateType newState, @NonNull AppStateType previousState) {
        // The parent takes no arguments, so all three values live in this class and none of them
        // reach the parent.
        super();
        this.addContextType(this.contextTypeName);
        this.gameplaySessionId = gameplaySessionId;
        this.newState = newState;
        this.previousState = previousState;
    }

    public static void initStrings(boolean zz) {
        if (zz) {
            initStrings(false);
        }
        gameplaySessionIdKey = SummarizeZenvaDexDB.decodeString("");
        contextTypeName = SummarizeZenvaDexDB.decodeString("");
        previousStateKey = SummarizeZenvaDexDB.decodeString("");
        newStateKey = SummarizeZenvaDexDB.decodeString("");
    }
    static {
        initStrings(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        // The session id uses the string helper and the two AppStateType values use the object
        // helper, with the new state written before the previous one.
        ExtCLUtils.addStringToJson(output, gameplaySessionIdKey, gameplaySessionId);
        ExtCLUtils.addObjectToJson(output, newStateKey, newState);
        ExtCLUtils.addObjectToJson(output, previousStateKey, previousState);
        return output;
    }
}
