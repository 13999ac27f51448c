/*
 * Data holder for an achievement set's titles and its locked and unlocked descriptions, each kept
 * as a string array. Its three JSON key names come from PlayerIdentityResult's decoder during
 * class setup, and toJSONObject adds each array on top of the parent Data object.
 */
package com.netflix.cl.model.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementMetadata extends Data {

    /**
     * Json Keys
     */
     static String achievementDescriptionsUnlockedKey;
     static String achievementDescriptionsLockedKey;
 	  static String achievementTitlesKey;
   
   
    /**
     * achievement titles
     */
    private String[] achievementTitles;

    /**
     * descriptions of locked achievements
     */
    private String[] achievementDescriptionsLocked;

    /**
     * descriptions of unlocked achievements
     */
    private String[] achievementDescriptionsUnlocked;

    /**
     * Passing true repeats the three assignments; the result is the same either way.
     */
    public static void initKeys(boolean firstInitCall) {
        if (firstInitCall) {
            initKeys(false);
        }

        achievementDescriptionsUnlockedKey = PlayerIdentityResult.decodeString("");
        achievementDescriptionsLockedKey = PlayerIdentityResult.decodeString("");
        achievementTitlesKey = PlayerIdentityResult.decodeString("");
    }

    static {
        initKeys(false);
    }
	/**
     * Creates {@link AchievementMetadata} instance.
     */
    public AchievementMetadata(@Nullable String[] achievementDescriptionsLocked,
                               @NonNull String[] achievementTitles,
                               @Nullable String[] achievementDescriptionsUnlocked) {
        // The arrays are kept by reference, so later changes the caller makes to an array show up
        // in the JSON output.
        this.achievementDescriptionsLocked = achievementDescriptionsLocked;
        this.achievementTitles = achievementTitles;
        this.achievementDescriptionsUnlocked = achievementDescriptionsUnlocked;
		
    }

    @Override
    @NonNull 
    public JSONObject toJSONObject() throws JSONException {

        JSONObject json = super.toJSONObject();

         // Each array goes through addStringArrayToJson; the locked and unlocked description
         // arrays may be null.
         ExtCLUtils.addStringArrayToJson(json, achievementDescriptionsLockedKey, achievementDescriptionsLocked);
         ExtCLUtils.addStringArrayToJson(json, achievementTitlesKey, achievementTitles);
         ExtCLUtils.addStringArrayToJson(json, achievementDescriptionsUnlockedKey, achievementDescriptionsUnlocked);
		
        return json;
    }

}
