/*
 * An ApiError event with no fields of its own. Its constructor passes timing, session, error type,
 * error details and parent id to ApiError, then tags the event with contextType41. initStrings40
 * sets that tag at class load through SavePlayerHandleEnd.decodeString, and toJSONObject returns
 * the inherited JSON unchanged.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONObject;

public class SavePlayerHandleError extends ApiError {

    static {
        initStrings40(false);
    }

    public SavePlayerHandleError(@NonNull Long timeClientSent,
                                 @Nullable Long eventDuration,
                                 @Nullable String sessionId,
                                 @NonNull ErrorType errorType,
                                 @NonNull ErrorDetails errorDetail,
                                 @Nullable String parentId) {
        super(
            timeClientSent, eventDuration, sessionId, errorType, errorDetail, parentId
        );
        this.addContextType(contextType41);
    }


    static
    String contextType41
    ;

    public static void initStrings40(boolean reinitialize) {
        if (reinitialize) {
            // With true, the tag is decoded twice from the same literal and ends with the same
            // value as with false.
            initStrings40(false);
        }
        contextType41 = SavePlayerHandleEnd.decodeString(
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
