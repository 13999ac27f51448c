/*
 * Holds one object type, built once at class initialization from a decoded name, next to an
 * ObjectTypeAccessor212 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ItemType {
    public static final ObjectTypeAccessor212 Companion = new ObjectTypeAccessor212();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
