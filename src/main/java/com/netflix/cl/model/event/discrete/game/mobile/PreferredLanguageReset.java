package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONObject;

public class PreferredLanguageReset extends ApiStart {

    static {
        initStrings31(false);
    }

    public PreferredLanguageReset(@Nullable String sessionId,
                                  @Nullable String parentId) {
        super(
            sessionId, parentId
        );
        this.addContextType(contextType34);
    }


    static
    String contextType34
    ;

    public static void initStrings31(boolean reinitialize) {
        if (reinitialize) {
            initStrings31(false);
        }
        contextType34 = SavePlayerHandleEnd.decodeString(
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
