/*
 * Builds one object schema type from a decoded name at class load, kept beside an
 * ObjectTypeProvider7 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class TangoObjectType {
    public static final ObjectTypeProvider7 companion = new ObjectTypeProvider7();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
