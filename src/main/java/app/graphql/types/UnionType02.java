/*
 * Holds a shared union type with three object-type members, each fetched through its class's
 * companion while this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionType02 {
    public static final UnionTypeRefB companion = new UnionTypeRefB();
    public static final UnionType type;

    static {
        // Member classes initialize in array order, ObjectType0Iface11 first, and the union keeps
        // that order.
        ObjectType[] types = {ObjectType0Iface11.companion.getType(), UnionMemberType12.companion.getType(), UnionMemberType13.companion.getType()};

        UnionType unionType;

        unionType = new UnionType(StringDecoder.decode(""), types);

        type = unionType;
    }
}
