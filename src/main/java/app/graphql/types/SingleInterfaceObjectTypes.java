package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

/**
 * Holds a GraphQL object type definition implementing one interface.
 */
public abstract class SingleInterfaceObjectTypes {

    /**
     * Companion instance.
     */
    public static final Holder69 accessor = new Holder69(null);

    /**
     * GraphQL type definition.
     */
    public static final ObjectType objectType = new ObjectType(
            StringDecoder.decode(""),
            null,
            CollectionsKt.listOf(
                    TwoInterfaceTypeFour.companion.getInterfaceType()
            ),
            2,
            null);

}
