/*
 * Data record for one achievement's stored state for a profile: its name, its lock and read flags,
 * and its unlock, creation and notify timestamps. JSON key names are static strings filled once at
 * class setup by PlayerIdentityResult's decoder, and calling it also runs that class's own setup
 * first. toJSONObject starts from the parent Data object and adds each of the nine fields under
 * its key, so the keys must be set before any instance is serialized, which the static block
 * ensures.
 */
package com.netflix.cl.model.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementDbRecord extends Data {

    /**
     * Json Keys
     */
     static String achievementNameKey;
     static String unlockTimeKey;
 	 static String isLocalReadKey;
 	 static String isLocalUnlockedKey;
	 static String isLockedKey;
	 static String isReadKey;
	 static String createdDateKey;
	 static String notifyTimeKey;
	 static String profileGuidKey;
   
   /**
     * Achievement name
     */
    private String achievementName;


    /**
     * Achievement unlocked timestamp
     */
    private Long unlockTime;

    /**
     * If the achievement is unlocked locally.
     */
    private Boolean isLocalUnlocked;

    /**
     * If the achievement is read locally.
     */
    private Boolean isLocalRead;

    /**
     * If the achievement is locked.
     */
    private Boolean isLocked;

    /**
     * If the achievement is read by the user. False means it is not.
     */
    private Boolean isRead;

    /**
     * Achievement record created timestamp
     */
    private Long createdDate;

    /**
     * Achievement record notified timestamp
     */
    private Long notifyTime;

    /**
     * Profile Guid
     */
    private String profileGuid;
	

    /**
     * Assigns all nine key strings; passing true just runs the same assignments twice, leaving the
     * same values.
     */
    public static void initKeys(boolean firstInitCall) {
        if (firstInitCall) {
            initKeys(false);
        }

        achievementNameKey = PlayerIdentityResult.decodeString("");
        unlockTimeKey = PlayerIdentityResult.decodeString("");
        isLocalReadKey = PlayerIdentityResult.decodeString("");
        isLocalUnlockedKey = PlayerIdentityResult.decodeString("");
        isLockedKey = PlayerIdentityResult.decodeString("");
        isReadKey = PlayerIdentityResult.decodeString("");
        createdDateKey = PlayerIdentityResult.decodeString("");
        notifyTimeKey = PlayerIdentityResult.decodeString("");
        profileGuidKey = PlayerIdentityResult.decodeString("");
    }

    static {
        // Runs when the class is first used, before any constructor or toJSONObject call can read
        // the keys.
        initKeys(false);
    }
	/**
     * Creates {@link AchievementDbRecord} instance.
     */
    public AchievementDbRecord(@Nullable Boolean isLocalRead,
                               @NonNull Long createdDate,
                               @NonNull String profileGuid,
                               @NonNull Long notifyTime,
                               @Nullable Boolean isLocked,
                               @NonNull Long unlockTime,
                               @Nullable Boolean isRead,
                               @NonNull String achievementName,
                               @Nullable Boolean isLocalUnlocked) {
        // Fields are stored as given; the @NonNull marks on createdDate, profileGuid, notifyTime,
        // unlockTime and achievementName are annotations only, and nothing here checks them.
        this.isLocalRead = isLocalRead;
        this.createdDate = createdDate;
        this.profileGuid = profileGuid;
        this.notifyTime = notifyTime;
        this.isLocked = isLocked;
        this.unlockTime = unlockTime;
        this.isRead = isRead;
        this.achievementName = achievementName;
        this.isLocalUnlocked = isLocalUnlocked;
		
    }

    @Override
    @NonNull 
    public JSONObject toJSONObject() throws JSONException {

        // Builds on the parent's JSON so that any keys Data writes stay present; the adds below
        // follow constructor order, not field declaration order.
        JSONObject json = super.toJSONObject();

         // Boxed Boolean and Long values go through addObjectToJson while the two strings use
         // addStringToJson; the nullable flags may arrive here as null.
         ExtCLUtils.addObjectToJson(json, isLocalReadKey, isLocalRead);
         ExtCLUtils.addObjectToJson(json, createdDateKey, createdDate);
         ExtCLUtils.addStringToJson(json, profileGuidKey, profileGuid);
         ExtCLUtils.addObjectToJson(json, notifyTimeKey, notifyTime);
         ExtCLUtils.addObjectToJson(json, isLockedKey, isLocked);
         ExtCLUtils.addObjectToJson(json, unlockTimeKey, unlockTime);
         ExtCLUtils.addObjectToJson(json, isReadKey, isRead);
         ExtCLUtils.addStringToJson(json, achievementNameKey, achievementName);
         ExtCLUtils.addObjectToJson(json, isLocalUnlockedKey, isLocalUnlocked);
		
        return json;
    }

}
