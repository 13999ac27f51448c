/*
 * Tracks a screen render as an action session. The constructor passes the tracking info up through
 * ActionTracked, which adds its own type name first, then adds this class's name and keeps six
 * render fields. toJSONObject writes those fields in constructor order after the inherited JSON,
 * leaving out each one that is null.
 */
package com.netflix.cl.model.event.session.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Log;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * The rendering of a screen, from the transition's start until the screen is complete.
 */
public class RenderNavigationLevel extends ActionTracked implements Exclusive {
    static String renderContextType;
    static String parentViewKey;
    static String commandKey;
    static String viewKey;
    static String targetViewKey;
    static String renderIdKey;
    static String cachedKey;
    private AppView parentView;
    private CommandValue command;
    private AppView view;
    private AppView targetView;
    private String renderId;
    private Boolean cached;

    static {
        renderContextType = Log.decrypt("");
        parentViewKey = Log.decrypt("");
        commandKey = Log.decrypt("");
        viewKey = Log.decrypt("");
        targetViewKey = Log.decrypt("");
        renderIdKey = Log.decrypt("");
        cachedKey = Log.decrypt("");
    }

    /**
     * Only cached is expected to be non-null; parentView, command, view, targetView and renderId
     * are all optional, so a render with no known parent or target still serializes.
     */
    public RenderNavigationLevel(@Nullable AppView parentView, @Nullable CommandValue command, @Nullable AppView view,
            @Nullable AppView targetView, @Nullable String renderId, @NonNull Boolean cached, @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(renderContextType);
        this.parentView = parentView;
        this.command = command;
        this.view = view;
        this.targetView = targetView;
        this.renderId = renderId;
        this.cached = cached;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, parentViewKey, this.parentView);
        ExtCLUtils.addObjectToJson(json, commandKey, this.command);
        ExtCLUtils.addObjectToJson(json, viewKey, this.view);
        ExtCLUtils.addObjectToJson(json, targetViewKey, this.targetView);
        // renderId is the only string field and goes through the string helper; the other fields
        // go through the object helper, where views and commands are converted by their runtime
        // type.
        ExtCLUtils.addStringToJson(json, renderIdKey, this.renderId);
        ExtCLUtils.addObjectToJson(json, cachedKey, this.cached);
        return json;
    }
}
