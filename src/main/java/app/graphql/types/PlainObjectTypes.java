package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Holds a GraphQL object type definition.
 */
public abstract class PlainObjectTypes {

    /**
     * Companion instance.
     */
    public static final ObjectTypeAccessor142 Companion = new ObjectTypeAccessor142();

    /**
     * GraphQL type definition.
     */
    public static final ObjectType objectType = new ObjectType.Builder(
            StringDecoder.decode("")).build();

}
