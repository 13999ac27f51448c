/*
 * A plain stand-in for the maker's MSL core (its message helper), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package w2;

import y2.q_2;

public final class l_2 {
    public static String a(String prefix, q_2 object) {
        return prefix + object;
    }
}
