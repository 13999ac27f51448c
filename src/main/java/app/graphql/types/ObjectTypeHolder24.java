/*
 * Builds one Apollo object type when the class loads, with a decoded name and an empty interface
 * list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder24 {
    public static final ObjectTypeBindingU Companion = new ObjectTypeBindingU();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
