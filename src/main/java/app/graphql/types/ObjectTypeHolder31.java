/*
 * Builds one Apollo object type when the class loads, with a decoded name and no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder31 {
    public static final ObjectTypeBindingAa Companion = new ObjectTypeBindingAa();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
