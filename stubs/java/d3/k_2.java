/*
 * A plain stand-in for the maker's MSL core (the MSL context), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package d3;

import y2.m_2;

public class k_2 {
    private final m_2 encoder = new m_2();

    public m_2 d() {
        return encoder;
    }

    /** The factory of an entity authentication scheme: every scheme is accepted as it is. */
    public x2.e_2 a(x2.f_2 scheme) {
        return new x2.e_2();
    }
}
