/*
 * Pairs a PostObjectType instance with an Apollo object type that declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CharlieObjectType {
    public static final PostObjectType factory = new PostObjectType();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
