/*
 * Abstract base for discrete events that report a performance trace: a JSON description of the
 * trace plus its start and end times in milliseconds. The constructor adds the type name after the
 * base event's, and toJSONObject nests the trace object and then writes the two times.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class PerformanceTraceReported extends DiscreteEvent {
    static String contextTypeName;
    static String traceInfoKey;
    static String traceStartTimeMsKey;
    static String traceEndTimeMsKey;
    private JSONObject traceInfo;
    private Long traceStartTimeMs;
    private Long traceEndTimeMs;

    static {
        contextTypeName = ExceptionOccurred.decodeString("");
        traceInfoKey = ExceptionOccurred.decodeString("");
        traceStartTimeMsKey = ExceptionOccurred.decodeString("");
        traceEndTimeMsKey = ExceptionOccurred.decodeString("");
    }

    /**
     * The start time may be null and is then left out of the JSON; the trace object and end time
     * are expected.
     */
    public PerformanceTraceReported(@NonNull JSONObject traceInfo, @Nullable Long traceStartTimeMs, @NonNull Long traceEndTimeMs) {
        addContextType(contextTypeName);
        this.traceInfo = traceInfo;
        this.traceStartTimeMs = traceStartTimeMs;
        this.traceEndTimeMs = traceEndTimeMs;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addJsonToJson(json, traceInfoKey, this.traceInfo);
        ExtCLUtils.addObjectToJson(json, traceStartTimeMsKey, this.traceStartTimeMs);
        ExtCLUtils.addObjectToJson(json, traceEndTimeMsKey, this.traceEndTimeMs);
        return json;
    }
}
