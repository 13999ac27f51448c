/*
 * Builds one Apollo object type when the class loads, named through StringDecoder and implementing
 * no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder33 {
    public static final ObjectTypeBindingAc Companion = new ObjectTypeBindingAc();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
