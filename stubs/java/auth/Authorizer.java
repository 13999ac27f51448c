/*
 * A plain stand-in for the maker's MSL core (an entity authorizer), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package auth;

import entity.EntityIdentity;

public interface Authorizer {
    void onReset();

    void verify(String identity, EntityIdentity scheme);
}
