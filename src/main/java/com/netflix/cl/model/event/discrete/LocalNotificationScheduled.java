/*
 * Records that a local notification was scheduled, with optional tracking info passed up to the
 * superclass. The constructor keeps the notification time, message and scheduled time, and
 * toJSONObject writes them in that order after the tracking info, leaving out any that are null.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A local notification was scheduled.
 */
public class LocalNotificationScheduled extends DiscreteEventTracked {
    static String contextTypeName;
    static String notificationTimeKey;
    static String messageKey;
    static String scheduledTimeKey;
    private Long notificationTime;
    private String message;
    private Long scheduledTime;

    static {
        contextTypeName = ExceptionOccurred.decodeString("");
        notificationTimeKey = ExceptionOccurred.decodeString("");
        messageKey = ExceptionOccurred.decodeString("");
        scheduledTimeKey = ExceptionOccurred.decodeString("");
    }

    /**
     * Only scheduledTime is expected to be non-null; notificationTime and message may be null, and
     * their keys are then absent from the JSON rather than set to JSON null.
     */
    public LocalNotificationScheduled(@Nullable Long notificationTime, @Nullable String message, @NonNull Long scheduledTime, @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(contextTypeName);
        this.notificationTime = notificationTime;
        this.message = message;
        this.scheduledTime = scheduledTime;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, notificationTimeKey, this.notificationTime);
        ExtCLUtils.addStringToJson(json, messageKey, this.message);
        ExtCLUtils.addObjectToJson(json, scheduledTimeKey, this.scheduledTime);
        return json;
    }
}
