/*
 * Abstract exclusive session event that serves as the base for profile identity events such as
 * ProfileGuid. It adds only its context label, which the static initializer sets, and serializes
 * exactly as Session does.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;

import org.json.JSONObject;

public abstract class ProfileIdentity extends Session implements Exclusive {
    static String profileIdentityContextType;

    static {
        initProfileIdentityKeys(false);
    }

    public ProfileIdentity() {
        addContextType(profileIdentityContextType);
    }

    public static void initProfileIdentityKeys(boolean z) {
        if (z) {
            initProfileIdentityKeys(false);
        }
        profileIdentityContextType = Log.decrypt("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
