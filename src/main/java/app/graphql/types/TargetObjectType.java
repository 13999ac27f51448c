/*
 * Builds one object schema type from a decoded name at class load, kept beside an
 * ObjectTypeAccessor222 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class TargetObjectType {
    public static final ObjectTypeAccessor222 Companion = new ObjectTypeAccessor222();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
