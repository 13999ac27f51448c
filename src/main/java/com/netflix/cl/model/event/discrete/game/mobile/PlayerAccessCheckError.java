/*
 * An ApiError event for the player access check with no fields of its own. Its constructor passes
 * timing, session, error type, error details and parent id to ApiError, then tags the event with
 * contextType33. initStrings30 sets that tag at class load through
 * SavePlayerHandleEnd.decodeString, and toJSONObject returns the inherited JSON as is.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONObject;

public class PlayerAccessCheckError extends ApiError {

    static {
        initStrings30(false);
    }

    public PlayerAccessCheckError(@NonNull Long timeClientSent,
                                  @Nullable Long eventDuration,
                                  @Nullable String sessionId,
                                  @NonNull ErrorType errorType,
                                  @NonNull ErrorDetails errorDetail,
                                  @Nullable String parentId) {
        super(
            timeClientSent, eventDuration, sessionId, errorType, errorDetail, parentId
        );
        this.addContextType(contextType33);
    }


    static
    String contextType33
    ;

    public static void initStrings30(boolean reinitialize) {
        if (reinitialize) {
            initStrings30(false);
        }
        contextType33 = SavePlayerHandleEnd.decodeString(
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
        // Nothing is added here, so the output holds only what ApiError and its parents write.
        JSONObject jsonObject = super.toJSONObject();

        return jsonObject;
    }

}
