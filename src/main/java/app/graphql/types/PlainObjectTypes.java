package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Holds a GraphQL object type definition.
 */
public abstract class PlainObjectTypes {

    /**
     * Companion instance.
     */
    public static final Holder29 accessor = new Holder29(null);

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
