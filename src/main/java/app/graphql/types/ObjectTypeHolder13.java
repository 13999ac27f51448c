/*
 * Builds one Apollo object type during static initialization, named through StringDecoder and
 * implementing no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder13 {
    public static final ObjectTypeBindingK Companion = new ObjectTypeBindingK();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
