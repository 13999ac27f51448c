/*
 * Achievement completion event that forwards seven arguments unchanged to
 * AchievementEventCompletedBase, like the delayed-delivery event, and differs only in the context
 * type it registers. The static block assigns that context type from
 * SavePlayerHandleEnd.decodeString.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;

import org.json.JSONObject;

public class AchievementReadReceipt extends AchievementEventCompletedBase {

    static String contextType25;

    static
    {
        initReadReceiptKeys(false);
    }

    public AchievementReadReceipt(@NonNull Long achievementId, @NonNull String errorMsg, @Nullable String[] tags, @NonNull AchievementActionType actionType, @Nullable AchievementMetadata metadata, @Nullable String gameplaySessionId, @Nullable String gameSessionId) {
        super(achievementId, errorMsg, tags, actionType, metadata, gameplaySessionId, gameSessionId);
        this.addContextType(contextType25);

    }

    /**
     * Passing true makes a recursive call and then assigns again, with the same result.
     */
    public static void initReadReceiptKeys(boolean check) {
        if (check) {
            initReadReceiptKeys(false);
        }
        contextType25 = SavePlayerHandleEnd.decodeString("");
    }

    /**
     * Adds nothing; the JSON is exactly what the completed base produces.
     */
    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();



        return json;
    }
}
