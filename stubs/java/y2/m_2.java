/*
 * A plain stand-in for the maker's MSL core (the encoder: an MSL object is JSON text), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package y2;

import com.netflix.msl.io.MslEncoderException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class m_2 {
    public q_2 b() {
        return new q_2();
    }

    public q_2 b(byte[] data) throws MslEncoderException {
        try {
            return fromJson(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new MslEncoderException(e.getMessage(), e);
        }
    }

    public byte[] a(q_2 object, n_2 format) throws MslEncoderException {
        return toJson(object).toString().getBytes(StandardCharsets.UTF_8);
    }

    static q_2 fromJson(JSONObject json) throws JSONException {
        q_2 object = new q_2();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            object.a(value instanceof JSONObject ? fromJson((JSONObject) value) : value, key);
        }
        return object;
    }

    static JSONObject toJson(q_2 object) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : object.a.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof x2.d_2) value = ((x2.d_2) value).data;
                if (value instanceof q_2) value = toJson((q_2) value);
                if (value instanceof byte[]) value = Base64.getEncoder().encodeToString((byte[]) value);
                json.put(entry.getKey(), value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
