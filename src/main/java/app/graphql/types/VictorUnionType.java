/*
 * Exposes an Apollo union type with three members in array order, from ObjectType0Iface09,
 * ObjectTypeHolderF9 and SableObjectType. Each provider's class is initialized before the union is
 * built.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class VictorUnionType {
    public static final UnionTypeProvider9 factory = new UnionTypeProvider9();

    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{ObjectType0Iface09.companion.getObjectType(), ObjectTypeHolderF9.companion.getObjectType(), SableObjectType.factory.getObjectType()});
}
