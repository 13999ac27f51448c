/*
 * Holds a shared object type with no declared interfaces, built once at class load, plus a
 * companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface15 {
    public static final ObjectTypeProvider10 companion = new ObjectTypeProvider10();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
