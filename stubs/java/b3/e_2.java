/*
 * A plain stand-in for the maker's MSL core (user authentication data, kept as it is), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package b3;

import y2.q_2;

public class e_2 {
    public final q_2 data;

    public e_2(d3.k_2 ctx, q_2 data) {
        this.data = data;
    }
}
