/*
 * Exposes an Apollo object type with a decoded name and no interfaces, plus a companion provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AlphaObjectType {
    public static final ObjectTypeProvider26 Companion = new ObjectTypeProvider26();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
