/*
 * Builds one Apollo union type when the class loads, with three members. ObjectTypeHolder14's
 * member comes through getObjectType, and the other two through getType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolder38 {
    public static final UnionTypeHolder8 Companion = new UnionTypeHolder8();
    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{BareObjectType.companion.getType(), ObjectTypeHolder14.Companion.getObjectType(), ObjectType0Iface08.companion.getType()});
}
