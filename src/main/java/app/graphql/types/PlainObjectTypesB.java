package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Holds a GraphQL object type definition.
 */
public abstract class PlainObjectTypesB {

    /**
     * Companion instance.
     */
    public static final Holder49 accessor = new Holder49(null);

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
