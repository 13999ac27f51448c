/*
 * Holds a parsed JSON object and renders it after a fixed prefix, nested under one key.
 */
package strings;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayload {
    public JSONObject json;

    public JsonPayload(String payload) throws JSONException {
        // Blank input leaves json null; any other input must parse, or the JSONException reaches
        // the caller.
        if (StringUtils.isBlank(payload)) {
            return;
        }
        json = new JSONObject(payload);
    }

    @Override
    public String toString() {
        try {
            StringBuilder builder = new StringBuilder(prefix);
            JSONObject object = new JSONObject();
            // With json null, put removes the key, so the output is the prefix followed by {}; for
            // example, {"a":1} renders as the prefix plus {payloadKey:{"a":1}}.
            object.put(payloadKey, json);
            return builder.append(object.toString()).toString();
        } catch (Throwable e) {
            Log.b(logTag, errorMessage, e);
            return null;
        }
    }

    public static String prefix;
    public static String errorMessage;
    public static String payloadKey;
    public static String logTag;

    static {
        // Set before initStrings so the shared decoder builds its table with the key value it
        // expects.
        StringDecoder.scrambleKey = 5576;
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        prefix = StringDecoder.decode("");
        errorMessage = StringDecoder.decode("");
        payloadKey = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
    }
}
