/*
 * Holds one object type in objectType, built once at class initialization, beside an
 * ObjectTypeAccessor272 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ReferencedSchemaType11 {
    public static final ObjectTypeAccessor272 Companion = new ObjectTypeAccessor272();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
