package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

/**
 * Holds a GraphQL object type definition implementing two interfaces.
 */
public abstract class InterfacedObjectTypes {

    /**
     * Companion instance.
     */
    public static final Holder59 accessor = new Holder59(null);

    /**
     * GraphQL type definition.
     */
    public static final ObjectType objectType = new ObjectType(
            StringDecoder.decode(""),
            null,
            CollectionsKt.listOf(
                    GroupInterfaceTypeDefinition.companion.getInterfaceType(),
                    TwoInterfaceTypeFour.companion.getInterfaceType()
            ),
            2,
            null);

}
