/*
 * Achievement-summary event for the cache that reuses SummarizeAchievementDB to store and
 * serialize the records and string. It only adds its own context label, which the static
 * initializer sets, after the parent constructor has run.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.SummarizeAchievementDB;
import com.netflix.cl.model.game.AchievementDbRecord;

import org.json.JSONObject;

public class SummarizeAchievementsCache extends SummarizeAchievementDB {
    static String summarizeAchievementsCacheContextType;

    static {
        initSummarizeAchievementsCacheKeys(false);
    }

    public SummarizeAchievementsCache(@NonNull AchievementDbRecord[] records, @Nullable String str) {
        super(records, str);
        addContextType(summarizeAchievementsCacheContextType);
    }

    public static void initSummarizeAchievementsCacheKeys(boolean z) {
        if (z) {
            initSummarizeAchievementsCacheKeys(false);
        }
        summarizeAchievementsCacheContextType = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // This class has no fields of its own, so the JSON is exactly what the parent produces.
        return super.toJSONObject();
    }
}
