package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONObject;

public class FetchPlayerAutoGenHandlesError extends ApiError {
    static String contextType;

    static {
        initFetchPlayerAutoGenHandlesErrorKeys(false);
    }

    public FetchPlayerAutoGenHandlesError(@NonNull Long startTimestamp,
                                          @Nullable Long endTimestamp,
                                          @Nullable String projectSpecific1,
                                          @NonNull ErrorType errorType,
                                          @NonNull ErrorDetails errorDetails,
                                          @Nullable String projectSpecific2) {
        super(startTimestamp, endTimestamp, projectSpecific1, errorType, errorDetails, projectSpecific2);
        addContextType(contextType);
    }

    // Decodes the context type of this event.
    public static void initFetchPlayerAutoGenHandlesErrorKeys(boolean secondPass) {
        if (secondPass) {
            // The inner call gets false, so there is at most one level of recursion.
            initFetchPlayerAutoGenHandlesErrorKeys(!secondPass);
        }
        contextType = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }

}
