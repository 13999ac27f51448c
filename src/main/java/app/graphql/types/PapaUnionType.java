/*
 * Exposes an Apollo union type with two members: NickelObjectType's object type first and
 * ObjectType0Iface06's second. Both are read from providers during initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class PapaUnionType {
    public static final UnionTypeProvider factory = new UnionTypeProvider();

    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{NickelObjectType.factory.getObjectType(), ObjectType0Iface06.companion.getObjectType()});
}
