/*
 * Holds a shared object type with no declared interfaces, built once at class load, plus a
 * companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface08 {
    public static final ObjectTypeProvider02 companion = new ObjectTypeProvider02();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
