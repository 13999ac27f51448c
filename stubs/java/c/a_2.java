/*
 * A plain stand-in for the maker's relocated org.json (its JSON array, under an obfuscated name), which is not
 * served. Only the members that the SDK calls are here.
 */
package c;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<Object> a = new ArrayList<>();

    public Object a(int index) {
        return a.get(index);
    }
}
