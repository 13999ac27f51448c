/*
 * Builds one Apollo object type during static initialization, with a decoded name and no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder22 {
    public static final ObjectTypeBindingS Companion = new ObjectTypeBindingS();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
