package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Holds a GraphQL object type definition.
 */
public abstract class PlainObjectTypesB {

    /**
     * Companion instance.
     */
    public static final ObjectTypeAccessor162 Companion = new ObjectTypeAccessor162();

    /**
     * GraphQL type definition.
     */
    public static final ObjectType objectType = new ObjectType.Builder(
            StringDecoder.decode("")).build();

}
