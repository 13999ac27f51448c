/*
 * Builds an Apollo object type with a decoded name and no interfaces. UnionTypeHolder38 calls this
 * class's Companion.getObjectType().
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder14 {
    public static final ObjectTypeBindingL Companion = new ObjectTypeBindingL();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
