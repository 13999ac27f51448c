/*
 * Profile identity event holding a profile GUID string. The ProfileIdentity constructor runs first
 * and adds its label, then this class adds its own, and toJSONObject appends the GUID as a string
 * after the parent's fields.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ProfileGuid extends ProfileIdentity {
    static String profileGuidKey;
    static String profileGuidContextType;
    private String profileGuid;

    static {
        initProfileGuidKeys(false);
    }

    public ProfileGuid(@NonNull String profileGuid) {
        addContextType(profileGuidContextType);
        this.profileGuid = profileGuid;
    }

    /**
     * Both keys come from Log.decrypt, which builds its table on first use.
     */
    public static void initProfileGuidKeys(boolean z) {
        if (z) {
            initProfileGuidKeys(false);
        }
        profileGuidContextType = Log.decrypt("");
        profileGuidKey = Log.decrypt("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, profileGuidKey, this.profileGuid);
        return json;
    }
}
