/*
 * A plain stand-in for the maker's MSL core (entity authentication data: the scheme named under "scheme" and the object as it is), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package x2;

import y2.q_2;

public class d_2 {
    public final f_2 a;
    public final q_2 data;

    public d_2(f_2 scheme, q_2 data) {
        this.a = scheme;
        this.data = data;
    }

    public static d_2 a(d3.k_2 ctx, q_2 object) {
        return new d_2(new f_2(object.a("scheme", "")), object);
    }

    public f_2 b() {
        return a;
    }
}
