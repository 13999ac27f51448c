package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONObject;

public class RequestPlayerAccess extends ApiStart {

    static {
        initStrings37(false);
    }

    public RequestPlayerAccess(@Nullable String sessionId,
                               @Nullable String parentId) {
        super(
            sessionId, parentId
        );
        this.addContextType(contextType39);
    }


    static
    String contextType39
    ;

    public static void initStrings37(boolean reinitialize) {
        if (reinitialize) {
            initStrings37(false);
        }
        contextType39 = SavePlayerHandleEnd.decodeString(
        "");}

    /**
     * Returns the data for this entity as a JSONObject.
     * All the inherited values are also inserted in the JSONObject.
     *
     * @return JSONObject Values.
     */
    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();

        return jsonObject;
    }
}
