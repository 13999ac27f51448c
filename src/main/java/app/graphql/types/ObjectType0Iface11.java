/*
 * Holds a shared object type with no declared interfaces, built once at class load, plus a
 * companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface11 {
    public static final ObjectTypeProvider06 companion = new ObjectTypeProvider06();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
