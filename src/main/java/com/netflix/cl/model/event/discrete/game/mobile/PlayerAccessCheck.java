package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONObject;

public class PlayerAccessCheck extends ApiStart {

    static {
        initStrings28(false);
    }

    public PlayerAccessCheck(@Nullable String sessionId,
                             @Nullable String parentId) {
        super(
            sessionId, parentId
        );
        this.addContextType(playerAccessContextType);
    }


    static
    String playerAccessContextType
    ;

    public static void initStrings28(boolean reinitialize) {
        if (reinitialize) {
            initStrings28(false);
        }
        playerAccessContextType = SavePlayerHandleEnd.decodeString(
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
