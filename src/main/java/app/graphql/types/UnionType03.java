/*
 * Holds a shared union type with four object-type members, each fetched through its class's
 * companion while this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionType03 {
    public static final UnionTypeProvider01 companion = new UnionTypeProvider01();
    public static final UnionType type;

    static {
        // Member classes initialize in array order, UnionMemberType14 first and UnionMemberType16
        // last, and the union keeps that order.
        ObjectType[] types = {UnionMemberType14.companion.getType(), ObjectType0Iface01.companion.getType(), UnionMemberType15.companion.getType(), UnionMemberType16.companion.getType()};

        UnionType unionType;

        unionType = new UnionType(StringDecoder.decode(""), types);

        type = unionType;
    }
}
