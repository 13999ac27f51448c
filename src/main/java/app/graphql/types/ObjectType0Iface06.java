/*
 * Holds a shared object type with no interfaces, built once at class load, plus a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface06 {
    public static final ObjectTypeRefP companion = new ObjectTypeRefP();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
