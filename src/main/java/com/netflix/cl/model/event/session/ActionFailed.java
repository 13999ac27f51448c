/*
 * The end event of a session whose action failed: the SessionEnded constructor records the
 * session's id, then this class adds its own type name and keeps the optional error, which is
 * written after the session id.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Error;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * An action, a session, ended in failure.
 */
public class ActionFailed extends SessionEnded {
    static String actionFailedContextType;
    static String errorKey;
    private Error error;

    static {
        actionFailedContextType = Log.decrypt("");
        errorKey = Log.decrypt("");
    }

    public ActionFailed(@NonNull Session session, @Nullable Error error) {
        super(session);
        addContextType(actionFailedContextType);
        this.error = error;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // A null error leaves the key out.
        ExtCLUtils.addObjectToJson(json, errorKey, this.error);
        return json;
    }
}
