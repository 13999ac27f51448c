/*
 * Holds one object type in objectType, built once at class initialization, beside an
 * ObjectTypeAccessor262 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ReferencedSchemaType09 {
    public static final ObjectTypeAccessor262 Companion = new ObjectTypeAccessor262();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
