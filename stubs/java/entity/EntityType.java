/*
 * A plain stand-in for the maker's MSL core (the other entity authentication schemes), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package entity;

public final class EntityType {
    public static final EntityIdentity identityScheme = new EntityIdentity("identityScheme");
    public static final EntityIdentity openScheme = new EntityIdentity("openScheme");
    public static final EntityIdentity otherOpenScheme = new EntityIdentity("otherOpenScheme");
}
