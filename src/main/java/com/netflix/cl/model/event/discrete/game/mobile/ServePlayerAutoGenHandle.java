/*
 * A GameplayEvent that carries one handle string. The constructor forwards parentId to
 * GameplayEvent, tags the event with contextType42 and stores the handle. toJSONObject appends the
 * handle under handleKey to the inherited JSON. initStrings41 sets both static strings at class
 * load through SavePlayerHandleEnd.decodeString.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ServePlayerAutoGenHandle extends GameplayEvent {

    static {
        initStrings41(false);
    }
    private String handle;

    public ServePlayerAutoGenHandle(@NonNull String handle,
                                    @Nullable String parentId) {
        super(
            parentId
        );
        this.addContextType(contextType42);
        this.handle = handle;
    }


    /**
     * This handleKey is this class's own static field, separate from the one in
     * SavePlayerHandleEnd, and is decoded here by initStrings41.
     */
    static
    String handleKey, contextType42
    ;

    public static void initStrings41(boolean reinitialize) {
        if (reinitialize) {
            // With true, both strings are decoded twice from the same literals, giving the same
            // values as with false.
            initStrings41(false);
        }
        handleKey = SavePlayerHandleEnd.decodeString(
        "");contextType42 = SavePlayerHandleEnd.decodeString(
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
        ExtCLUtils.addStringToJson(jsonObject, handleKey, handle);

        return jsonObject;
    }

}
