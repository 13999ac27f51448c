/*
 * Holds a shared object type with no interfaces, built once at class load, plus a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface04 {
    public static final ObjectTypeRefG companion = new ObjectTypeRefG();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
