/*
 * Builds one Apollo object type during static initialization, with a decoded name and an empty
 * interface list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder32 {
    public static final ObjectTypeBindingAb Companion = new ObjectTypeBindingAb();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
