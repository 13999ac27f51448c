/*
 * Stored record for one save-slot snapshot of a profile: the slot id and status, the snapshot id,
 * the payload size and the request UUID. Key names are decoded once at class setup through
 * PlayerIdentityResult, and toJSONObject adds the six fields to the parent Data object, using
 * addObjectToJson for the Double size and the SlotStatus and addStringToJson for the rest.
 */
package com.netflix.cl.model.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenvaDexDbRecord extends Data {

    /**
     * Json Keys
     */
     static String snapshotIdKey;
     static String payloadSizeKey;
      static String requestUuidKey;
 	  static String slotIdKey;
 	  static String savedProfileIdKey;
	  static String slotStatusKey;
   
   
    /**
     * ID of the snapshot
     */
    private String snapshotId;

    /**
     * Size of the payload
     */
    private Double payloadSize;

    /**
     * Slot status.
     */
    private SlotStatus slotStatus;

    /**
     * Profile id that the snapshot is saved for
     */
    private String savedProfileId;

    /**
     * Request UUID
     */
    private String requestUuid;

    /**
     * ID of the save slot
     */
    private String slotId;

    /**
     * Passing true repeats the six assignments; the keys end up the same.
     */
    public static void initKeys(boolean firstInitCall) {
        if (firstInitCall) {
            initKeys(false);
        }

        snapshotIdKey = PlayerIdentityResult.decodeString("");
        payloadSizeKey = PlayerIdentityResult.decodeString("");
        requestUuidKey = PlayerIdentityResult.decodeString("");
        slotIdKey = PlayerIdentityResult.decodeString("");
        savedProfileIdKey = PlayerIdentityResult.decodeString("");
        slotStatusKey = PlayerIdentityResult.decodeString("");
    }

    static {
        // Runs on first use of the class, so the keys are set before any record is serialized.
        initKeys(false);
    }
	/**
     * Creates {@link ZenvaDexDbRecord} instance.
     */
    public ZenvaDexDbRecord(@Nullable String snapshotId,
                             @Nullable Double payloadSize,
                             @NonNull SlotStatus slotStatus,
                             @NonNull String savedProfileId,
                             @Nullable String requestUuid,
                             @NonNull String slotId) {
        // snapshotId, payloadSize and requestUuid may be null; slotStatus, savedProfileId and
        // slotId are marked non-null but not checked.
        this.snapshotId = snapshotId;
        this.payloadSize = payloadSize;
        this.slotStatus = slotStatus;
        this.savedProfileId = savedProfileId;
        this.requestUuid = requestUuid;
        this.slotId = slotId;
		
    }

    @Override
    @NonNull 
    public JSONObject toJSONObject() throws JSONException {

        JSONObject json = super.toJSONObject();

         ExtCLUtils.addStringToJson(json, snapshotIdKey, snapshotId);
         // payloadSize is a boxed Double, so a null value reaches addObjectToJson as null rather
         // than zero.
         ExtCLUtils.addObjectToJson(json, payloadSizeKey, payloadSize);
         ExtCLUtils.addObjectToJson(json, slotStatusKey, slotStatus);
         ExtCLUtils.addStringToJson(json, savedProfileIdKey, savedProfileId);
         ExtCLUtils.addStringToJson(json, requestUuidKey, requestUuid);
         ExtCLUtils.addStringToJson(json, slotIdKey, slotId);
		
        return json;
    }

}
