/*
 * Holds a shared object type with no interfaces, built once at class load, plus a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface03 {
    public static final ObjectTypeRefF companion = new ObjectTypeRefF();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
