/*
 * Gameplay event recording a ZenvaDex read request: snapshot and slot ids, a response code, raw
 * and final payload sizes, a request status and a read type. Only the status and the read type are
 * marked non-null. The static initializer decodes seven JSON keys and the context type once per
 * class load, so they exist before the constructor tags the event. toJSONObject adds the seven
 * fields to the parent's JSON, passing strings through addStringToJson and the rest through
 * addObjectToJson. The write event has the same shape, with a write type in place of the read
 * type.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.ZenvaDexReadType;
import com.netflix.cl.model.game.ZenvaDexRequestStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ZenvaDexReadRequest extends GameplayEvent {
    private String snapshotId;
    /**
     * The sizes are boxed Doubles, so either may be null, and a null is passed as is to
     * addObjectToJson.
     */
    private Double rawPayloadSize;
    private String responseCode;
    private Double payloadSize;
    private ZenvaDexRequestStatus eventStatus;
    /**
     * The field is named eventName but holds the read type, and it is serialized under
     * eventNameKey.
     */
    private ZenvaDexReadType eventName;
    private String slotId;

    static String eventNameKey;
    static String responseCodeKey;
    static String payloadSizeKey;
    static String eventStatusKey;
    static String rawPayloadSizeKey;
    static String snapshotIdKey;
    static String slotIdKey;
    static String contextType;

    static {
        initZenvaDexReadKeys(false);
    }

    public ZenvaDexReadRequest(@Nullable String snapshotId,
                                @Nullable Double rawPayloadSize,
                                @Nullable String responseCode,
                                @Nullable Double payloadSize,
                                @NonNull ZenvaDexRequestStatus eventStatus,
                                @NonNull ZenvaDexReadType eventName,
                                @Nullable String slotId,
                                @Nullable String projectSpecific1) {
        super(projectSpecific1);
        // contextType is set by this point, because class initialization ran before the
        // constructor.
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
    public static void initZenvaDexReadKeys(boolean secondPass) {
        if (secondPass) {
            // The inner call gets false, so it only assigns and never recurses again.
            initZenvaDexReadKeys(!secondPass);
        }
        eventStatusKey = SavePlayerHandleEnd.decodeString("");
        snapshotIdKey = SavePlayerHandleEnd.decodeString("");
        slotIdKey = SavePlayerHandleEnd.decodeString("");
        responseCodeKey = SavePlayerHandleEnd.decodeString("");
        contextType = SavePlayerHandleEnd.decodeString("");
        eventNameKey = SavePlayerHandleEnd.decodeString("");
        rawPayloadSizeKey = SavePlayerHandleEnd.decodeString("");
        payloadSizeKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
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
