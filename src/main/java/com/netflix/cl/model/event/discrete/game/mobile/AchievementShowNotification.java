/*
 * Achievement event raised to show a notification, built on AchievementEventBase with an added
 * NotificationSource field. The static block sets the context type and the source key. The
 * constructor forwards tags, action type, metadata and session ids, registers the context type,
 * then stores the source for toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.AchievementEventBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.NotificationSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AchievementShowNotification extends AchievementEventBase {

    static String contextType27;
    static String notificationSourceKey;

    static
    {
        initShowNotificationKeys(false);
    }


    /**
     * Written to JSON under notificationSourceKey after all base fields.
     */
    private NotificationSource notficationSource;

    /**
     * notficationSource is required; all other arguments go to the base unchanged.
     */
    public AchievementShowNotification(@NonNull NotificationSource notficationSource, @Nullable String[] tags, @NonNull AchievementActionType actionType, @Nullable AchievementMetadata metadata, @Nullable String gameplaySessionId, @Nullable String gameSessionId) {
        super(tags, actionType, metadata, gameplaySessionId, gameSessionId);
        this.addContextType(contextType27);

        this.notficationSource = notficationSource;
    }

    /**
     * Passing true repeats both assignments through a recursive call, with the same result.
     */
    public static void initShowNotificationKeys(boolean check) {
        if (check) {
            initShowNotificationKeys(false);
        }
        contextType27 = SavePlayerHandleEnd.decodeString("");
        notificationSourceKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        ExtCLUtils.addObjectToJson(json, this.notificationSourceKey, this.notficationSource);

        return json;
    }
}
