/*
 * A plain stand-in for the maker's MSL core (the entity authentication schemes that the authorizers check), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package entity;

public class EntityIdentity {
    public static final EntityIdentity boundScheme = new EntityIdentity("boundScheme");
    public static final EntityIdentity primaryScheme = new EntityIdentity("primaryScheme");
    public static final EntityIdentity secondaryScheme = new EntityIdentity("secondaryScheme");

    public final String name;

    public EntityIdentity(String name) {
        this.name = name;
    }
}
