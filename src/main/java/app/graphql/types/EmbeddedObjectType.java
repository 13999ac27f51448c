/*
 * Builds an Apollo ObjectType once from a decoded name and keeps a companion that returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class EmbeddedObjectType {
    public static final EmbeddedObjectTypeCompanion Companion = new EmbeddedObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
