/*
 * Marks a push notification as shown; the superclass keeps the resolved time and tracking info,
 * and this class adds just its type name, after the superclass's.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.TrackingInfo;

/**
 * A push notification was shown.
 */
public class PushNotificationPresented extends PushNotificationResolved {
    static String contextTypeName;

    static {
        contextTypeName = ExceptionOccurred.decodeString("");
    }

    public PushNotificationPresented(@NonNull Long resolvedTime, @Nullable TrackingInfo trackingInfo) {
        super(resolvedTime, trackingInfo);
        addContextType(contextTypeName);
    }
}
