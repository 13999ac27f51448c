/*
 * Builds one object schema type from a decoded name at class load, kept beside an
 * ObjectTypeAccessor232 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ResolvedObjectType {
    public static final ObjectTypeAccessor232 Companion = new ObjectTypeAccessor232();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
