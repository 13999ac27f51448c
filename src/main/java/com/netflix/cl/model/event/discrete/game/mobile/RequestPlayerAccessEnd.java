/*
 * An ApiEnd event that also records a response code, a view and a response string. The constructor
 * hands the seven shared values to ApiEnd, tags the instance with requestPlayerAccessContextType
 * and stores the three extra values. toJSONObject adds them to the inherited JSON under keys that
 * initStrings38 sets. All four static strings are produced at class load through
 * SavePlayerHandleEnd.decodeString.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class RequestPlayerAccessEnd extends ApiEnd {

    static {
        initStrings38(false);
    }
    private AppView view;
    private String responseCode;
    private String responseString;

    public RequestPlayerAccessEnd(@Nullable String responseCode,
                                  @NonNull AppView view,
                                  @Nullable String responseString,
                                  @Nullable String sessionId,
                                  @Nullable Boolean unadjusted,
                                  @NonNull Long timeClientSent,
                                  @Nullable String endTimestamp,
                                  @Nullable Long appId,
                                  @Nullable String parentId,
                                  @Nullable String externalParentId) {
        // super must run first in Java, so tagging and field stores follow it; of the three extra
        // values only view is marked @NonNull.
        super(
            sessionId, unadjusted, timeClientSent, endTimestamp, appId, parentId, externalParentId
        );
        this.addContextType(requestPlayerAccessContextType);
        this.responseCode = responseCode;
        this.view = view;
        this.responseString = responseString;
    }


    /**
     * initStrings38 assigns these in a different order from their declaration; that order does not
     * matter, because each decodeString result depends only on its own literal.
     */
    static
    String responseCodeKey, responseStringKey, viewKey, requestPlayerAccessContextType
    ;

    public static void initStrings38(boolean reinitialize) {
        if (reinitialize) {
            // With true, all four strings are decoded twice from the same literals, so the result
            // is the same as with false.
            initStrings38(false);
        }
        viewKey = SavePlayerHandleEnd.decodeString(
        "");responseStringKey = SavePlayerHandleEnd.decodeString(
        "");responseCodeKey = SavePlayerHandleEnd.decodeString(
        "");requestPlayerAccessContextType = SavePlayerHandleEnd.decodeString(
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
        // Strings go through addStringToJson and the AppView through addObjectToJson, matching
        // each value's type.
        ExtCLUtils.addStringToJson(jsonObject, responseCodeKey, responseCode);
        ExtCLUtils.addObjectToJson(jsonObject, viewKey, view);
        ExtCLUtils.addStringToJson(jsonObject, responseStringKey, responseString);
        return jsonObject;
    }

}
