/*
 * A discrete event that ends a session and names it only by the id read from the session at
 * construction.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A session ended; it names the session by its id.
 */
public class SessionEnded extends DiscreteEvent {
    static String sessionEndedContextType;
    static String sessionIdKey;
    private Long sessionId;

    static {
        sessionEndedContextType = Log.decrypt("");
        sessionIdKey = Log.decrypt("");
    }

    public SessionEnded(@NonNull Session session) {
        addContextType(sessionEndedContextType);
        // Only the id is kept, not the session itself; a null session throws NullPointerException
        // here.
        this.sessionId = session.getId();
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // Written after the base event's fields.
        ExtCLUtils.addObjectToJson(json, sessionIdKey, this.sessionId);
        return json;
    }
}
