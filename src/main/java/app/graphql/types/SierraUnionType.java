/*
 * Exposes an Apollo union type with two members, read in order from the
 * SingleInterfaceObjectTypeSeven and AlphaObjectRef companions during static initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class SierraUnionType {
    public static final UnionTypeProvider6 Companion = new UnionTypeProvider6();

    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{SingleInterfaceObjectTypeSeven.companion.getObjectType(), AlphaObjectRef.companion.getObjectType()});
}
