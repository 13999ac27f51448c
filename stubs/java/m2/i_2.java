/*
 * A plain stand-in for the maker's MSL core (the compression algorithms; b is none), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package m2;

public enum i_2 {
    b;

    public static i_2 a(int code) {
        if (code < 0 || code >= values().length) throw new IllegalArgumentException(String.valueOf(code));
        return values()[code];
    }
}
