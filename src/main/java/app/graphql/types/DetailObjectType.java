/*
 * Builds an Apollo ObjectType at class load; a companion instance exposes it as type.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class DetailObjectType {
    public static final DetailObjectTypeCompanion Companion = new DetailObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
