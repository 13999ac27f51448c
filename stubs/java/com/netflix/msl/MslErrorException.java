/*
 * A plain stand-in for the maker's MSL core (the error a server answers with), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package com.netflix.msl;

import errors.k_2;
import msl.MslMessageHeader;

public class MslErrorException extends MslException {
    /** The server's error header, whose status the callers check. */
    public final MslMessageHeader a;

    public MslErrorException(MslMessageHeader header) {
        super(k_2.C0);
        this.a = header;
    }
}
