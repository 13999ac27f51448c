/*
 * Builds one object schema type from a decoded name at class load, kept beside an
 * ObjectTypeAccessor242 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SchemaObjectRef {
    public static final ObjectTypeAccessor242 Companion = new ObjectTypeAccessor242();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
