/*
 * A plain stand-in for the maker's MSL core (the MSL error table, which the code imports as errors.k_2 and m2.k_2), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package errors;

public enum k_2 {
    e, i0, V, s0, C0, w0, h0, B0, F0, G0
}
