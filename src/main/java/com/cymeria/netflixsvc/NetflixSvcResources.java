/*
 * Holds no members and cannot be instantiated, because its only constructor is private.
 */
package com.cymeria.netflixsvc;

public final class NetflixSvcResources {

    private NetflixSvcResources() {}
}
