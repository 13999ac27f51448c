/*
 * Marks a push notification as opened: it only adds its type name after the superclass constructor
 * stores the resolved time and tracking info, and it adds no JSON of its own.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.TrackingInfo;

/**
 * A push notification was opened by the user.
 */
public class PushNotificationAcknowledged extends PushNotificationResolved {
    static String contextTypeName;

    static {
        contextTypeName = ExceptionOccurred.decodeString("");
    }

    public PushNotificationAcknowledged(@NonNull Long resolvedTime, @Nullable TrackingInfo trackingInfo) {
        super(resolvedTime, trackingInfo);
        addContextType(contextTypeName);
    }
}
