/*
 * A plain stand-in for the maker's relocated org.json (its JSON object, under an obfuscated name), which is not
 * served. Only the members that the SDK calls are here.
 */
package c;

import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    /** The JSON null. */
    public static final Object b = new Object();

    public final Map<String, Object> a = new LinkedHashMap<>();

    public Object a(String key) {
        return a.get(key);
    }
}
