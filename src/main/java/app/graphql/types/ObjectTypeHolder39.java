/*
 * Builds an Apollo object type with a decoded name and no interfaces. UnionTypeHolder15 calls this
 * class's Companion.getType().
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder39 {
    public static final ObjectTypeHolder9 Companion = new ObjectTypeHolder9();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
