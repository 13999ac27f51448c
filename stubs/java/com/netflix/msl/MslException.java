/*
 * A plain stand-in for the maker's MSL core (its base exception), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package com.netflix.msl;

import errors.k_2;

public class MslException extends Exception {
    public final k_2 error;
    public Object entityAuthData;
    public Object userAuthData;
    public Long messageId;

    public MslException(k_2 error) {
        this(error, null, null);
    }

    public MslException(k_2 error, String details) {
        this(error, details, null);
    }

    public MslException(k_2 error, String details, Throwable cause) {
        super(error + (details == null ? "" : " " + details), cause);
        this.error = error;
    }

    /** Names the entity authentication data of the message that failed. */
    public MslException b(x2.d_2 data) {
        entityAuthData = data;
        return this;
    }

    /** Names the user authentication data of the message that failed. */
    public MslException b(b3.e_2 data) {
        userAuthData = data;
        return this;
    }

    /** Names the id of the message that failed. */
    public MslException b(long id) {
        messageId = id;
        return this;
    }
}
