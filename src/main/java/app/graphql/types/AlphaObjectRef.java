/*
 * Holds an Apollo ObjectType in objectType and an ObjectTypeAccessor192 instance in companion,
 * both set at class load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AlphaObjectRef {
    public static final ObjectTypeAccessor192 companion = new ObjectTypeAccessor192();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
