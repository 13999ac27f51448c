/*
 * Records a push notification's arrival, with the send time, the receive time and optional
 * tracking info. toJSONObject writes the tracking info first, then both times under their keys.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A push notification reached the device.
 */
public class PushNotificationReceived extends DiscreteEventTracked {
    static String contextTypeName;
    static String sentTimeKey;
    static String receivedTimeKey;
    private Long sentTime;
    private Long receivedTime;

    static {
        contextTypeName = ExceptionOccurred.decodeString("");
        sentTimeKey = ExceptionOccurred.decodeString("");
        receivedTimeKey = ExceptionOccurred.decodeString("");
    }

    /**
     * sentTime may be null and is then left out of the JSON; receivedTime is expected. Both are
     * written as the given Long values, with no unit conversion.
     */
    public PushNotificationReceived(@Nullable Long sentTime, @NonNull Long receivedTime, @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(contextTypeName);
        this.sentTime = sentTime;
        this.receivedTime = receivedTime;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, sentTimeKey, this.sentTime);
        ExtCLUtils.addObjectToJson(json, receivedTimeKey, this.receivedTime);
        return json;
    }
}
