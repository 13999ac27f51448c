/*
 * A plain stand-in for the maker's MSL core (one of its exceptions), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package com.netflix.msl;

import errors.k_2;

public class MslMessageException extends MslException {
    public MslMessageException(k_2 error) {
        super(error);
    }

    public MslMessageException(k_2 error, String details) {
        super(error, details);
    }

    public MslMessageException(k_2 error, String details, Throwable cause) {
        super(error, details, cause);
    }

    @Override
    public MslMessageException b(x2.d_2 data) {
        super.b(data);
        return this;
    }

    @Override
    public MslMessageException b(b3.e_2 data) {
        super.b(data);
        return this;
    }

    @Override
    public MslMessageException b(long id) {
        super.b(id);
        return this;
    }
}
