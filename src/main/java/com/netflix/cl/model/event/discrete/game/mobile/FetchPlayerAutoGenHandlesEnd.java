package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class FetchPlayerAutoGenHandlesEnd extends ApiEnd {
    /**
     * The array reference is stored as given, without a copy in this class, so changes the caller
     * makes before serialization appear in the JSON.
     */
    private String[] handlesFetched;
    private Boolean prefetch;

    static String handlesFetchedKey;
    static String prefetchKey;
    static String contextType;

    static {
        initFetchPlayerAutoGenHandlesEndKeys(false);
    }

    public FetchPlayerAutoGenHandlesEnd(@Nullable String[] handlesFetched,
                                        @Nullable Boolean prefetch,
                                        @Nullable String projectSpecific1,
                                        @Nullable Boolean success,
                                        @NonNull Long durationMs,
                                        @Nullable String responseCode,
                                        @Nullable Long responseSizeBytes,
                                        @Nullable String requestId,
                                        @Nullable String projectSpecific2) {
        // ApiEnd receives projectSpecific1 as its first argument, and the remaining six arguments
        // are forwarded unchanged.
        super(projectSpecific1, success, durationMs, responseCode, responseSizeBytes, requestId, projectSpecific2);
        addContextType(contextType);
        this.handlesFetched = handlesFetched;
        this.prefetch = prefetch;
    }

    // Decodes the context type and the JSON keys of this event.
    public static void initFetchPlayerAutoGenHandlesEndKeys(boolean secondPass) {
        if (secondPass) {
            // With false passed in, the nested call assigns once and returns.
            initFetchPlayerAutoGenHandlesEndKeys(!secondPass);
        }
        contextType = SavePlayerHandleEnd.decodeString("");
        handlesFetchedKey = SavePlayerHandleEnd.decodeString("");
        prefetchKey = SavePlayerHandleEnd.decodeString("");
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // This class passes a null handlesFetched straight to addStringArrayToJson without
        // checking it.
        ExtCLUtils.addStringArrayToJson(json, handlesFetchedKey, handlesFetched);
        ExtCLUtils.addObjectToJson(json, prefetchKey, prefetch);
        return json;
    }

}
