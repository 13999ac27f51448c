/*
 * Holds a shared object type with no declared interfaces, built once at class load; companion is
 * spelled Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface13 {
    public static final ObjectTypeProvider08 Companion = new ObjectTypeProvider08();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
