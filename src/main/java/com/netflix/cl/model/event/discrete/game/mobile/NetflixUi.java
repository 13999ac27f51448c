package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONObject;

public class NetflixUi extends ApiStart {

    static {
        initStrings26(false);
    }

    public NetflixUi(@Nullable String sessionId,
                     @Nullable String parentId) {
        super(
            sessionId, parentId
        );
        this.addContextType(contextType30);
    }


    static
    String contextType30
    ;

    public static void initStrings26(boolean reinitialize) {
        if (reinitialize) {
            initStrings26(false);
        }
        contextType30 = SavePlayerHandleEnd.decodeString(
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
