/*
 * Achievement event for a selected notification that adds the app view and the command to the JSON
 * of AchievementEvent. The static block takes three static strings from
 * SavePlayerHandleEnd.decodeString: the context type and two keys. The constructor stores view and
 * command after registering the context type.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.game.AchievementEvent;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AchievementNotificationSelected extends AchievementEvent {

    static String contextType23;
    static String viewKey;
    static String commandKey;


    static
    {
        initNotificationSelectedKeys(false);
    }


    private AppView view;
    private CommandValue command;

    /**
     * view may be null but command may not; AchievementEvent receives no action type, unlike the
     * AchievementEventBase subclasses.
     */
    public AchievementNotificationSelected(@Nullable AppView view, @NonNull CommandValue command, @NonNull String[] tags, @Nullable AchievementMetadata metadata, @Nullable String gameplaySessionId, @Nullable String gameSessionId) {
        super(tags, metadata, gameplaySessionId, gameSessionId);
        this.addContextType(contextType23);

        this.view = view;
        this.command = command;
    }

    /**
     * Passing true runs all three assignments twice with identical results.
     */
    public static void initNotificationSelectedKeys(boolean check) {
        if (check) {
            initNotificationSelectedKeys(false);
        }
        contextType23 = SavePlayerHandleEnd.decodeString("");
        viewKey = SavePlayerHandleEnd.decodeString("");
        commandKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        // The view is written before the command, each through addObjectToJson under its own key.
        ExtCLUtils.addObjectToJson(json, this.viewKey, this.view);
        ExtCLUtils.addObjectToJson(json, this.commandKey, this.command);

        return json;
    }
}
