/*
 * Gameplay event recording a ZenvaDex write request, with the same seven fields as the read event
 * except that eventName is a ZenvaDexWriteType. The status and the write type are required; the
 * ids, the response code and both payload sizes may be null. The key names and the context type
 * are static, decoded once at class load and kept separate from the read event's, so each class
 * serializes under its own keys. toJSONObject appends the seven fields to the parent's JSON in
 * constructor order.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.ZenvaDexRequestStatus;
import com.netflix.cl.model.game.ZenvaDexWriteType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ZenvaDexWriteRequest extends GameplayEvent {
    private String snapshotId;
    /**
     * rawPayloadSize and payloadSize are stored separately, and nothing in this class relates one
     * to the other.
     */
    private Double rawPayloadSize;
    private String responseCode;
    private Double payloadSize;
    private ZenvaDexRequestStatus eventStatus;
    private ZenvaDexWriteType eventName;
    private String slotId;

    static String eventNameKey;
    static String responseCodeKey;
    static String payloadSizeKey;
    static String contextType;
    static String eventStatusKey;
    static String rawPayloadSizeKey;
    static String snapshotIdKey;
    static String slotIdKey;

    static {
        initZenvaDexWriteKeys(false);
    }

    public ZenvaDexWriteRequest(@Nullable String snapshotId,
                                 @Nullable Double rawPayloadSize,
                                 @Nullable String responseCode,
                                 @Nullable Double payloadSize,
                                 @NonNull ZenvaDexRequestStatus eventStatus,
                                 @NonNull ZenvaDexWriteType eventName,
                                 @Nullable String slotId,
                                 @Nullable String projectSpecific1) {
        super(projectSpecific1);
        // contextType was assigned during class initialization, which completes before this
        // constructor can run.
        addContextType(contextType);
        this.snapshotId = snapshotId;
        this.rawPayloadSize = rawPayloadSize;
        this.responseCode = responseCode;
        this.payloadSize = payloadSize;
        this.eventStatus = eventStatus;
        this.eventName = eventName;
        this.slotId = slotId;
    }

    // Decodes the context type and the JSON keys of this event.
    public static void initZenvaDexWriteKeys(boolean secondPass) {
        if (secondPass) {
            // Passing false means the nested call assigns the keys once and returns, so the
            // recursion is at most one level deep.
            initZenvaDexWriteKeys(!secondPass);
        }
        snapshotIdKey = SavePlayerHandleEnd.decodeString("");
        responseCodeKey = SavePlayerHandleEnd.decodeString("");
        payloadSizeKey = SavePlayerHandleEnd.decodeString("");
        eventStatusKey = SavePlayerHandleEnd.decodeString("");
        rawPayloadSizeKey = SavePlayerHandleEnd.decodeString("");
        eventNameKey = SavePlayerHandleEnd.decodeString("");
        contextType = SavePlayerHandleEnd.decodeString("");
        slotIdKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // The parent's fields are written first, and the seven fields of this event are added
        // after them.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, snapshotIdKey, snapshotId);
        ExtCLUtils.addObjectToJson(json, rawPayloadSizeKey, rawPayloadSize);
        ExtCLUtils.addStringToJson(json, responseCodeKey, responseCode);
        ExtCLUtils.addObjectToJson(json, payloadSizeKey, payloadSize);
        ExtCLUtils.addObjectToJson(json, eventStatusKey, eventStatus);
        ExtCLUtils.addObjectToJson(json, eventNameKey, eventName);
        ExtCLUtils.addStringToJson(json, slotIdKey, slotId);
        return json;
    }

}
