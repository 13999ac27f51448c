/*
 * An ApiEnd event that adds one nullable Boolean access result to the shared end-of-call data. The
 * constructor forwards seven values to ApiEnd, tags the event with contextType32 and stores
 * access. toJSONObject writes that value under accessKey after the inherited entries.
 * initStrings29 fills accessKey and contextType32 at class load through
 * SavePlayerHandleEnd.decodeString.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PlayerAccessCheckEnd extends ApiEnd {

    static {
        initStrings29(false);
    }
    /**
     * A boxed Boolean, so three states can reach toJSONObject: true, false and null, each passed
     * on to addObjectToJson as it is.
     */
    private Boolean access;

    public PlayerAccessCheckEnd(@Nullable Boolean access,
                                @Nullable String sessionId,
                                @Nullable Boolean unadjusted,
                                @NonNull Long timeClientSent,
                                @Nullable String endTimestamp,
                                @Nullable Long appId,
                                @Nullable String parentId,
                                @Nullable String externalParentId) {
        super(
            sessionId, unadjusted, timeClientSent, endTimestamp, appId, parentId, externalParentId
        );
        this.addContextType(contextType32);
        this.access = access;
    }


    static
    String contextType32, accessKey
    ;

    public static void initStrings29(boolean reinitialize) {
        if (reinitialize) {
            // With true, the fields are decoded twice from the same literals; the result is the
            // same as with false.
            initStrings29(false);
        }
        accessKey = SavePlayerHandleEnd.decodeString(
        "");contextType32 = SavePlayerHandleEnd.decodeString(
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
        ExtCLUtils.addObjectToJson(jsonObject, accessKey, access);

        return jsonObject;
    }

}
