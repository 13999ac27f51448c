/*
 * Builds an Apollo object type with a decoded name and no interfaces. UnionTypeHolder11 calls this
 * class's Companion.getType().
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder36 {
    public static final ObjectTypeHolder5 Companion = new ObjectTypeHolder5();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
