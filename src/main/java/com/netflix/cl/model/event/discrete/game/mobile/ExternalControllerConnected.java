/*
 * Gameplay event logged when an external controller connects, holding its characteristics, id,
 * name and number; only the name is required. The static initializer decodes the context type and
 * four JSON keys at class load, so the constructor can tag the event with a context type that is
 * already set. The getters return the stored values as given. toJSONObject adds all four to the
 * parent's JSON, passing the strings through addStringToJson and the characteristics and number
 * through addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.mobile.ControllerCharacteristics;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ExternalControllerConnected extends GameplayEvent {
    private ControllerCharacteristics controllerCharacteristics;
    private String controllerId;
    private String controllerName;
    private Long controllerNbr;
    /**
     * This key is declared apart from the other key fields, but the same init method assigns it.
     */
    static String controllerNbrKey;

    static String controllerCharacteristicsKey;
    static String controllerIdKey;
    static String controllerNameKey;
    static String contextType;

    static {
        initExternalControllerConnectedKeys(false);
    }

    public ExternalControllerConnected(@Nullable ControllerCharacteristics controllerCharacteristics,
                                       @Nullable String controllerId,
                                       @NonNull String controllerName,
                                       @Nullable Long controllerNbr,
                                       @Nullable String projectSpecific1) {
        super(projectSpecific1);
        // contextType is already assigned here, because the static initializer runs before the
        // first constructor call.
        addContextType(contextType);
        this.controllerCharacteristics = controllerCharacteristics;
        this.controllerId = controllerId;
        this.controllerName = controllerName;
        this.controllerNbr = controllerNbr;
    }

    // Decodes the context type and the JSON keys of this event.
    public static void initExternalControllerConnectedKeys(boolean secondPass) {
        if (secondPass) {
            // Passing false means the inner call assigns the keys once and returns, so the
            // recursion is at most one level deep.
            initExternalControllerConnectedKeys(!secondPass);
        }
        controllerIdKey = SavePlayerHandleEnd.decodeString("");
        contextType = SavePlayerHandleEnd.decodeString("");
        controllerCharacteristicsKey = SavePlayerHandleEnd.decodeString("");
        controllerNameKey = SavePlayerHandleEnd.decodeString("");
        controllerNbrKey = SavePlayerHandleEnd.decodeString("");
    }

    @Nullable
    public ControllerCharacteristics getControllerCharacteristics() {
        return controllerCharacteristics;
    }

    @Nullable
    public String getControllerId() {
        return controllerId;
    }

    @NonNull
    public String getControllerName() {
        return controllerName;
    }

    @Nullable
    public Long getControllerNbr() {
        return controllerNbr;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, controllerCharacteristicsKey, controllerCharacteristics);
        ExtCLUtils.addStringToJson(json, controllerIdKey, controllerId);
        ExtCLUtils.addStringToJson(json, controllerNameKey, controllerName);
        // controllerNbr is a boxed Long and may be null when it reaches addObjectToJson.
        ExtCLUtils.addObjectToJson(json, controllerNbrKey, controllerNbr);
        return json;
    }

}
