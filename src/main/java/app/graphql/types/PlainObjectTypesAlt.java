package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Holds a GraphQL object type definition.
 */
public abstract class PlainObjectTypesAlt {

    /**
     * Companion instance.
     */
    public static final ObjectTypeAccessor152 Companion = new ObjectTypeAccessor152();

    /**
     * GraphQL type definition.
     */
    public static final ObjectType objectType = new ObjectType.Builder(
            StringDecoder.decode("")).build();

}
