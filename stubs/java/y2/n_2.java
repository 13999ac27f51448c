/*
 * A plain stand-in for the maker's MSL core (the encoder format), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package y2;

public enum n_2 {
    f
}
