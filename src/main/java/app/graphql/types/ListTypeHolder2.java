/*
 * Holds one object type in objectType, built once at class initialization, beside an
 * ObjectTypeAccessor252 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ListTypeHolder2 {
    public static final ObjectTypeAccessor252 Companion = new ObjectTypeAccessor252();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
