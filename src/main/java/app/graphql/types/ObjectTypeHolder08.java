/*
 * Builds one Apollo object type when the class loads, with a decoded name and no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder08 {
    public static final ObjectTypeBindingG Companion = new ObjectTypeBindingG();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
