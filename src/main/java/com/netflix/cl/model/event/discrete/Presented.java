/*
 * Records that a view was shown, with optional tracking info. The constructor keeps the view and
 * the repeated flag, and toJSONObject writes them after the tracking info.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A view was shown to the user.
 */
public class Presented extends DiscreteEventTracked {
    static String contextTypeName;
    static String viewKey;
    static String repeatedKey;
    private AppView view;
    private Boolean repeated;

    static {
        contextTypeName = ExceptionOccurred.decodeString("");
        viewKey = ExceptionOccurred.decodeString("");
        repeatedKey = ExceptionOccurred.decodeString("");
    }

    public Presented(@NonNull AppView view, @Nullable Boolean repeated, @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(contextTypeName);
        this.view = view;
        this.repeated = repeated;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // The view is converted according to its runtime type in ExtCLUtils.
        ExtCLUtils.addObjectToJson(json, viewKey, this.view);
        // repeated is a Boolean object rather than a primitive, so it can be null; null leaves the
        // key out, while false is written as false.
        ExtCLUtils.addObjectToJson(json, repeatedKey, this.repeated);
        return json;
    }
}
