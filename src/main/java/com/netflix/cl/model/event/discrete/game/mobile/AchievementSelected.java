/*
 * Achievement event for a selection, with the same fields and constructor shape as
 * AchievementNotificationSelected but its own context type. View and command are appended to the
 * JSON of AchievementEvent. The static block assigns the command key, the view key and the context
 * type before any constructor runs.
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

public class AchievementSelected extends AchievementEvent {

    static String contextType26;
    static String viewKey;
    static String commandKey;


    static
    {
        initSelectedKeys(false);
    }


    private AppView view;
    private CommandValue command;

    /**
     * view is nullable and command is required; both are stored after the context type is
     * registered.
     */
    public AchievementSelected(@Nullable AppView view, @NonNull CommandValue command, @NonNull String[] tags, @Nullable AchievementMetadata metadata, @Nullable String gameplaySessionId, @Nullable String gameSessionId) {
        super(tags, metadata, gameplaySessionId, gameSessionId);
        this.addContextType(contextType26);

        this.view = view;
        this.command = command;
    }

    /**
     * Passing true repeats all three assignments through recursion with identical values.
     */
    public static void initSelectedKeys(boolean check) {
        if (check) {
            initSelectedKeys(false);
        }
        commandKey = SavePlayerHandleEnd.decodeString("");
        viewKey = SavePlayerHandleEnd.decodeString("");
        contextType26 = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();

        // The view is written before the command, whatever order the keys were assigned in.
        ExtCLUtils.addObjectToJson(json, this.viewKey, this.view);
        ExtCLUtils.addObjectToJson(json, this.commandKey, this.command);

        return json;
    }
}
