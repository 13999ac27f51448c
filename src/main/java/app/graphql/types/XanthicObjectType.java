/*
 * Builds one object schema type from a decoded name at class load, kept beside a
 * XanthicObjectTypeHolder instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class XanthicObjectType {
    public static final XanthicObjectTypeHolder Companion = new XanthicObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
