/*
 * Tracked session event for a presented app view, shaped like NavigationLevel but with its own
 * context label. The parent stores and serializes the optional tracking info, and this class adds
 * the view under viewKey.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class Presentation extends SessionTracked implements Tracked {
    static String presentationContextType;
    static String viewKey;
    private AppView view;

    static {
        initPresentationKeys(false);
    }

    public Presentation(@NonNull AppView appView, @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(presentationContextType);
        this.view = appView;
    }

    public static void initPresentationKeys(boolean z) {
        if (z) {
            initPresentationKeys(false);
        }
        presentationContextType = Log.decrypt("");
        viewKey = Log.decrypt("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // The parent's output comes first, so the tracking info and base session fields are
        // present before the view is added.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, viewKey, this.view);
        return json;
    }
}
