/*
 * Pairs a UserObjectType companion with an Apollo object type that declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BravoObjectType {
    public static final UserObjectType Companion = new UserObjectType();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
