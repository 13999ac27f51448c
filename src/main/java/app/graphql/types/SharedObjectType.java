/*
 * Builds one object schema type from a decoded name at class load, and the
 * SharedObjectTypeAccessor instance reads it back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SharedObjectType {
    public static final SharedObjectTypeAccessor companion = new SharedObjectTypeAccessor();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
