/*
 * Builds one Apollo object type when the class loads, with a decoded name and an empty interface
 * list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolder12 {
    public static final ObjectTypeBindingJ Companion = new ObjectTypeBindingJ();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
