/*
 * Achievement event recording that a notification was shown in an app view, written as one field
 * after the AchievementEvent fields. The static block fills in its view key and context type
 * before any constructor runs.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.AchievementEvent;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AchievementNotificationShown extends AchievementEvent {

    static String viewKey;
    static String contextType24;

    static
    {
        initNotificationShownKeys(false);
    }


    private AppView view;

    /**
     * Here view is required, unlike in the two selection events, where it may be null.
     */
    public AchievementNotificationShown(@NonNull AppView view, @NonNull String[] tags, @Nullable AchievementMetadata metadata, @Nullable String gameplaySessionId, @Nullable String gameSessionId) {
        super(tags, metadata, gameplaySessionId, gameSessionId);
        this.addContextType(contextType24);

        this.view = view;
    }

    /**
     * The key is assigned before the context type; the order has no effect, since neither value
     * depends on the other.
     */
    public static void initNotificationShownKeys(boolean check) {
        if (check) {
            initNotificationShownKeys(false);
        }
        viewKey = SavePlayerHandleEnd.decodeString("");

        contextType24 = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        // The view is added after every field written by AchievementEvent.
        ExtCLUtils.addObjectToJson(json, this.viewKey, this.view);

        return json;
    }
}
