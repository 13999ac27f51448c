/*
 * Tracked session event for entering a navigation level, tied to an app view. SessionTracked keeps
 * the optional tracking info and writes it into the JSON, while this class adds its context label
 * and the view. The keys come from Log.decrypt, so the first run of this initializer also loads
 * the Log class.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class NavigationLevel extends SessionTracked implements Tracked {
    static String navigationLevelContextType;
    static String viewKey;
    private AppView view;

    static {
        initNavigationLevelKeys(false);
    }

    public NavigationLevel(@NonNull AppView appView, @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(navigationLevelContextType);
        this.view = appView;
    }

    public static void initNavigationLevelKeys(boolean z) {
        if (z) {
            initNavigationLevelKeys(false);
        }
        viewKey = Log.decrypt("");
        navigationLevelContextType = Log.decrypt("");
    }

    /**
     * Returns the view given at construction; the field is never reassigned.
     */
    @NonNull
    public AppView getView() {
        return this.view;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, viewKey, this.view);
        return json;
    }
}
