/*
 * Builds one object type from a decoded name when the class initializes, and also exposes it
 * through a companion property.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class Media {
    public static final MediaCompanion companion = new MediaCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
