/*
 * A plain stand-in for the maker's MSL core (the MSL object: named values, bytes kept as they are and written in Base64), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package y2;

import com.netflix.msl.io.MslEncoderException;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class q_2 {
    public final Map<String, Object> a = new LinkedHashMap<>();

    private Object get(String key) throws MslEncoderException {
        if (!a.containsKey(key)) throw new MslEncoderException(key);
        return a.get(key);
    }

    public q_2 a(String key, m_2 encoder) throws MslEncoderException {
        Object value = get(key);
        if (value instanceof q_2) return (q_2) value;
        return encoder.b(c(key));
    }

    public byte[] c(String key) throws MslEncoderException {
        Object value = get(key);
        if (value instanceof byte[]) return (byte[]) value;
        try {
            return Base64.getDecoder().decode(String.valueOf(value));
        } catch (IllegalArgumentException e) {
            throw new MslEncoderException(key, e);
        }
    }

    public long e(String key) throws MslEncoderException {
        Object value = get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        throw new MslEncoderException(key);
    }

    public int d(String key) throws MslEncoderException {
        return (int) e(key);
    }

    public boolean h(String key) {
        return a.containsKey(key);
    }

    public String a(String key, String fallback) {
        Object value = a.get(key);
        return value instanceof String ? (String) value : fallback;
    }

    public void a(Object value, String key) {
        a.put(key, value);
    }

    @Override
    public String toString() {
        return m_2.toJson(this).toString();
    }
}
