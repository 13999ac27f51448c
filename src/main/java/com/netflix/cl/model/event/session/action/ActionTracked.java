package com.netflix.cl.model.event.session.action;

import androidx.annotation.Nullable;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Log;
import com.netflix.cl.model.event.session.SessionTracked;

/**
 * An action of the user or the app, as a session that ends when the action does.
 */
public abstract class ActionTracked extends SessionTracked {
    static String actionContextType;

    static {
        actionContextType = Log.decrypt("");
    }

    public ActionTracked(@Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(actionContextType);
    }
}
