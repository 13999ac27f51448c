/*
 * Stores one Apollo ObjectType built at class load; the companion's objectType getter returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BasicInfluencer {
    public static final BasicInfluencerCompanion companion = new BasicInfluencerCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
