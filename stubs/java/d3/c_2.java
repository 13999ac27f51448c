/*
 * A plain stand-in for the maker's MSL core (its text helper: bytes shown in Base64), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package d3;

import java.util.Base64;

public final class c_2 {
    public static String a(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
