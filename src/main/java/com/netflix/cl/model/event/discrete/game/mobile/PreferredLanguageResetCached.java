package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiRequestCached;

import org.json.JSONObject;

public class PreferredLanguageResetCached extends ApiRequestCached {

    static {
        initStrings32(false);
    }

    public PreferredLanguageResetCached(@Nullable String sessionId,
                                        @Nullable String parentId) {
        super(
            sessionId, parentId
        );
        this.addContextType(contextType35);
    }


    static
    String contextType35
    ;

    public static void initStrings32(boolean reinitialize) {
        if (reinitialize) {
            initStrings32(false);
        }
        contextType35 = SavePlayerHandleEnd.decodeString(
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
