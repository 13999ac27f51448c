/*
 * Exposes an Apollo union type with two members: PairedObjectType's object type followed by
 * ObjectType0Iface12's. Both are fetched from providers during static initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class ZuluUnionType {
    public static final UnionTypeProviderP factory = new UnionTypeProviderP();

    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{PairedObjectType.factory.getObjectType(), ObjectType0Iface12.companion.getObjectType()});
}
