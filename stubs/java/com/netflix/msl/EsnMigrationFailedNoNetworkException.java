/*
 * A plain stand-in for the maker's MSL core (the device identity could not move to its new form for want of a network), which is not
 * served. It carries each payload as it is: no keys, no crypto. Only the members that the SDK calls are here.
 */
package com.netflix.msl;

import errors.k_2;

public class EsnMigrationFailedNoNetworkException extends MslException {
    public EsnMigrationFailedNoNetworkException(String details) {
        super(k_2.e, details);
    }
}
