/*
 * Holds one Apollo ObjectType, built at class load, and a companion whose getter returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AliasedObjectType {
    public static final AliasedObjectTypeCompanion companion = new AliasedObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
