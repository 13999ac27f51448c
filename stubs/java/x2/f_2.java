/*
 * A plain stand-in for the maker's MSL core (an entity authentication scheme), which is not served. It carries each payload as it is: no keys,
 * no crypto. Only the members that the SDK calls are here.
 */
package x2;

public class f_2 {
    public final String name;

    public f_2(String name) {
        this.name = name;
    }

    public String b() {
        return name;
    }
}
