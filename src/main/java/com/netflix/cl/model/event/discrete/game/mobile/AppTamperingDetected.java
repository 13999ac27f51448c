/*
 * Gameplay event that records an app tampering finding as a tampering type plus a details string,
 * on top of what GameplayEvent holds. The static initializer fills the JSON key names and the
 * context type once per class load, so they are ready before the constructor tags the event with
 * its context type. toJSONObject then adds the two fields to the JSON built by the parent.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.mobile.AppTamperingType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AppTamperingDetected extends GameplayEvent {
    private AppTamperingType appTamperingType;
    private String appTamperingDetails;

    /**
     * Key names are shared by every instance and are assigned only by initAppTamperingKeys.
     */
    static String appTamperingTypeKey;
    static String appTamperingDetailsKey;
    static String contextType;

    static {
        initAppTamperingKeys(false);
    }

    public AppTamperingDetected(@NonNull AppTamperingType appTamperingType, @NonNull String appTamperingDetails, @Nullable String projectSpecific1) {
        super(projectSpecific1);
        // contextType is already assigned here, because the static initializer runs before the
        // first constructor call.
        addContextType(contextType);
        this.appTamperingType = appTamperingType;
        this.appTamperingDetails = appTamperingDetails;
    }

    // Decodes the context type and the JSON keys of this event.
    public static void initAppTamperingKeys(boolean secondPass) {
        if (secondPass) {
            // With true, the method calls itself once with false before its own assignments, so
            // the recursion never goes deeper than one level.
            initAppTamperingKeys(!secondPass);
        }
        appTamperingDetailsKey = SavePlayerHandleEnd.decodeString("");
        contextType = SavePlayerHandleEnd.decodeString("");
        appTamperingTypeKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // The parent's JSON is built first, and the two fields are added to the object it returns.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, appTamperingTypeKey, appTamperingType);
        ExtCLUtils.addStringToJson(json, appTamperingDetailsKey, appTamperingDetails);
        return json;
    }

}
