/*
 * Builds one Apollo object type when the class loads, named through StringDecoder and implementing
 * no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder23 {
    public static final ObjectTypeBindingT Companion = new ObjectTypeBindingT();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
