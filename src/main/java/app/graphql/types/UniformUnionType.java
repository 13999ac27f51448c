/*
 * Exposes an Apollo union type with two members: RubyObjectType's object type first and
 * ObjectType0Iface18's second. Both are fetched during class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UniformUnionType {
    public static final UnionTypeProvider8 factory = new UnionTypeProvider8();

    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{RubyObjectType.factory.getObjectType(), ObjectType0Iface18.companion.getObjectType()});
}
