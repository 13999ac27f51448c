/*
 * Holds one object type, built once at class initialization, next to an ObjectTypeAccessor202
 * instance in a lowercase companion field.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LinkedObjectType {
    public static final ObjectTypeAccessor202 companion = new ObjectTypeAccessor202();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
