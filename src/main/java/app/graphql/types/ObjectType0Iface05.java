/*
 * Holds a shared object type with no interfaces, built once at class load; companion is spelled
 * Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectType0Iface05 {
    public static final ObjectTypeRefL Companion = new ObjectTypeRefL();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
