/*
 * Abstract discrete event that adds a resolved time to the tracking data its parent handles. The
 * static block fills the JSON key and the context-type name once the class loads, which is before
 * any instance exists. The constructor appends that context type after the parent's own.
 * toJSONObject then extends the parent's JSON with the resolved time under that key.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class PushNotificationResolved extends DiscreteEventTracked implements Tracked {
    private Long resolvedTime;
    static String resolvedTimeKey;
    static String contextTypeName;
    public PushNotificationResolved (@NonNull Long resolvedTime, @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        // Static fields are bound by the declaring type, so this uses PushNotificationResolved's
        // own name even when the object is a subclass.
        this.addContextType(this.contextTypeName);
        this.resolvedTime = resolvedTime;
    }

    /**
     * With true the assignments run twice, once in the nested false call and once after it; the
     * static block passes false, so they run once.
     */
    public static void initStrings(boolean zz) {
        if (zz) {
            initStrings(false);
        }
        resolvedTimeKey = ExceptionOccurred.decodeString("");
        contextTypeName = ExceptionOccurred.decodeString("");
    }
    static {
        initStrings(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        JSONObject output = super.toJSONObject();
        ExtCLUtils.addObjectToJson(output, resolvedTimeKey, resolvedTime);
        return output;
    }
}
