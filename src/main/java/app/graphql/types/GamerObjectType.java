/*
 * Builds an Apollo ObjectType once at class load, exposing it via a companion getter.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GamerObjectType {
    public static final GamerObjectTypeCompanion Companion = new GamerObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
