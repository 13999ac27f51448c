/*
 * Static helpers that copy values into a JSONObject and build Error values from throwables. Every
 * add method funnels into put, which skips nulls, converts the value with toJsonValue, and catches
 * a JSONException from either step. It logs that exception together with the key, so one bad field
 * does not abort the caller's whole serialization.
 */
package com.netflix.cl.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Platform;
import com.netflix.cl.model.Data;
import com.netflix.cl.model.Error;
import com.netflix.cl.model.LoggingSource;
import com.netflix.cl.model.TrackingInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the fields of client-log values into JSON. A null value is left out; a value that can't be written is
 * reported to the local logger and left out.
 */
public final class ExtCLUtils {
    static String writeFailedMessage;

    static {
        writeFailedMessage = LoggingSource.decode("");
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private ExtCLUtils() {
    }

    public static void addStringToJson(@NonNull JSONObject json, String key, @Nullable String value) {
        put(json, key, value);
    }

    // Data, tracking info, enums (by name) and arrays of them are written as JSON; other values as they are.
    public static void addObjectToJson(@NonNull JSONObject json, String key, @Nullable Object value) {
        put(json, key, value);
    }

    public static void addStringArrayToJson(@NonNull JSONObject json, String key, @Nullable String[] values) {
        // An empty array still writes an empty JSON array; only a null array is left out. The
        // JSONArray built here is not an Object[], so toJsonValue passes it through unchanged.
        put(json, key, values == null ? null : new JSONArray(Arrays.asList(values)));
    }

    public static void addJsonToJson(@NonNull JSONObject json, String key, @Nullable JSONObject value) {
        put(json, key, value);
    }

    @NonNull
    public static Error toError(@Nullable String source, @Nullable Throwable throwable) {
        return toError(source, null, throwable);
    }

    @NonNull
    public static Error toError(@Nullable String source, @Nullable String details, @Nullable Throwable throwable) {
        // Without a throwable, the error has no stack trace and keeps the details exactly as
        // given.
        if (throwable == null) {
            return new Error(source, details, null);
        }
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        // Missing details default to throwable.toString(); for new IllegalStateException("x") that
        // is "java.lang.IllegalStateException: x".
        return new Error(source, details != null ? details : throwable.toString(), stackTrace.toString());
    }

    private static void put(JSONObject json, String key, Object value) {
        if (value == null) {
            return;
        }
        try {
            json.put(key, toJsonValue(value));
        } catch (JSONException failure) {
            Platform.getLocalLogger().error(writeFailedMessage, key, failure);
        }
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof Data) {
            return ((Data) value).toJSONObject();
        }
        if (value instanceof TrackingInfo) {
            return ((TrackingInfo) value).toJSONObject();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Arrays of any reference type, String[] included, are converted element by element,
        // recursing into nested values, and a null element becomes JSON null: {ErrorType.drm,
        // null} gives ["drm", null]. Primitive arrays are not Object[], so they fall through
        // unchanged.
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                array.put(item == null ? JSONObject.NULL : toJsonValue(item));
            }
            return array;
        }
        return value;
    }
}
