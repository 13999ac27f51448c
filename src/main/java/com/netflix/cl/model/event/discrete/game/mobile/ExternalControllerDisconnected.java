/*
 * Gameplay event logged when an external controller disconnects. It carries the same four kinds of
 * fields as the connect event but has no getters. The keys and context type are decoded once in
 * the static initializer, ahead of any constructor. toJSONObject appends the characteristics, id,
 * name and number to the parent's JSON in that order. Only the controller name is marked non-null;
 * the other fields may be absent.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.mobile.ControllerCharacteristics;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ExternalControllerDisconnected extends GameplayEvent {
    private ControllerCharacteristics controllerCharacteristics;
    private String controllerId;
    private String controllerName;
    private Long controllerNbr;
    /**
     * These are static fields of this class, so changing them here does not affect the keys of the
     * connect event.
     */
    static String controllerCharacteristicsKey;
    static String controllerIdKey;
    static String controllerNameKey;
    static String controllerNbrKey;
    static String contextType;

    static {
        initExternalControllerDisconnectedKeys(false);
    }

    public ExternalControllerDisconnected(@Nullable ControllerCharacteristics controllerCharacteristics,
                                          @Nullable String controllerId,
                                          @NonNull String controllerName,
                                          @Nullable Long controllerNbr,
                                          @Nullable String projectSpecific1) {
        super(projectSpecific1);
        // Reads contextType after class initialization has assigned it.
        addContextType(contextType);
        this.controllerCharacteristics = controllerCharacteristics;
        this.controllerId = controllerId;
        this.controllerName = controllerName;
        this.controllerNbr = controllerNbr;
    }

    // Decodes the context type and the JSON keys of this event.
    public static void initExternalControllerDisconnectedKeys(boolean secondPass) {
        if (secondPass) {
            // The inner call gets false, so it only assigns and never recurses again.
            initExternalControllerDisconnectedKeys(!secondPass);
        }
        controllerCharacteristicsKey = SavePlayerHandleEnd.decodeString("");
        controllerNbrKey = SavePlayerHandleEnd.decodeString("");
        controllerNameKey = SavePlayerHandleEnd.decodeString("");
        controllerIdKey = SavePlayerHandleEnd.decodeString("");
        contextType = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, controllerCharacteristicsKey, controllerCharacteristics);
        ExtCLUtils.addStringToJson(json, controllerIdKey, controllerId);
        ExtCLUtils.addStringToJson(json, controllerNameKey, controllerName);
        ExtCLUtils.addObjectToJson(json, controllerNbrKey, controllerNbr);
        return json;
    }

}
