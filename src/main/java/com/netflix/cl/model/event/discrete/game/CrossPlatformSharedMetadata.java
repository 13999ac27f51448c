/*
 * Builds a tracked discrete event that carries one shared-metadata UUID along with optional
 * tracking info. Loading the class sets its static context type and JSON key through initStrings.
 * The constructor tags the event with that context type once the superclass constructor has run,
 * and toJSONObject appends the UUID under the key to the JSON the superclass builds.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEventTracked;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class CrossPlatformSharedMetadata
        extends DiscreteEventTracked implements Tracked {

    static String contextType;
    static String sharedMetadataUuidKey;
    private String sharedMetadataUuid;

    static {
        initStrings(false);
    }

    public CrossPlatformSharedMetadata(@NonNull String sharedMetadataUuid, @Nullable TrackingInfo trackingInfo) {
        super(trackingInfo);
        // The context type is added after super(trackingInfo) returns, so it comes after any types
        // the superclass adds.
        this.addContextType(contextType);
        this.sharedMetadataUuid = sharedMetadataUuid;
    }

    // Decodes the context type and JSON key names.
    public static void initStrings(boolean all) {
        if (all) {
            initStrings(false);
        }
        sharedMetadataUuidKey = SummarizeZenvaDexDB.decodeString("");
        contextType = SummarizeZenvaDexDB.decodeString("");
    }

    @Override
    @NonNull public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, sharedMetadataUuidKey, sharedMetadataUuid);
        return json;
    }
}
