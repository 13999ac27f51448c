/*
 * Holds a shared object type with no declared interfaces, built once at class load, plus a
 * companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface16 {
    public static final ObjectTypeProvider11 companion = new ObjectTypeProvider11();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
