package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Holds a GraphQL object type definition.
 */
public abstract class PlainObjectTypesAlt {

    /**
     * Companion instance.
     */
    public static final Holder39 accessor = new Holder39(null);

    /**
     * GraphQL type definition.
     */
    public static final ObjectType objectType = new ObjectType(
            StringDecoder.decode(""),
            null,
            null,
            6,
            null);

}
