/*
 * Exposes an Apollo object type with a decoded name and no interfaces, next to a provider
 * instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BeigeObjectType {
    public static final ObjectTypeProvider5 factory = new ObjectTypeProvider5();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
