/*
 * Holds a shared union type whose twenty-six members are object types, each fetched through its
 * class's companion while this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionType01 {
    public static final UnionTypeRef companion = new UnionTypeRef();
    public static final UnionType type;

    static {
        // Each listed class initializes in array order before the union is built; if any of those
        // throws, this class fails with ExceptionInInitializerError and later uses throw
        // NoClassDefFoundError.
        ObjectType[] types = {UnionMemberType01.companion.getType(), UnionMemberType02.companion.getType(), UnionMemberType03.companion.getType(), UnionMemberType04.companion.getType(), DeltaObjectType.Companion.getType(), UnionMemberType05.companion.getType(), ObjectType1Iface08.companion.getType(), GreeterObjectType.companion.getType(), UnionMemberType06.companion.getType(), RemotePost.companion.getType(), ObjectType1Iface03.companion.getType(), ObjectType1Iface13.companion.getType(), MediaObjectType.companion.getType(), EditPost.companion.getType(), ObjectType1Iface14.companion.getType(), UnionMemberType07.companion.getType(), CreatePost.companion.getType(), ObjectType2Iface01.companion.getType(), Book.companion.getType(), Media.companion.getType(), ObjectType1Iface11.companion.getType(), UnionMemberType08.companion.getType(), UnionMemberType09.companion.getType(), ObjectType1Iface07.companion.getType(), UnionMemberType10.companion.getType(), UnionMemberType11.companion.getType()};

        UnionType unionType;

        // The array goes in as the varargs member list, keeping its order.
        unionType = new UnionType(StringDecoder.decode(""), types);

        type = unionType;
    }
}
