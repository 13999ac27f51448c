/*
 * Performance-trace event whose only addition is its own context type. The trace info and the
 * start and end times are all stored and serialized by the parent.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class SystemPerformanceTraceReported extends PerformanceTraceReported {
    static String contextTypeName;
    public SystemPerformanceTraceReported (@NonNull JSONObject traceInfo, @Nullable Long traceStartTimeMs, @NonNull Long traceEndTimeMs) {
        super(traceInfo,traceStartTimeMs,traceEndTimeMs);
        this.addContextType(this.contextTypeName);
    }

    public static void initStrings(boolean zz) {
        if (zz) {
            initStrings(false);
        }
        contextTypeName = ExceptionOccurred.decodeString("");
    }
    static {
        initStrings(false);
    }
    
    
    @Override
    @NonNull
    public JSONObject toJSONObject(){
        // Kept as an override, but it returns the parent's JSON unchanged, since this class holds
        // no fields of its own to write.
        return super.toJSONObject();
    }
}
