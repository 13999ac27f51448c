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
    public static final ObjectTypeAccessor172 Companion = new ObjectTypeAccessor172();

    /**
     * GraphQL type definition.
     */
    public static final ObjectType objectType = new ObjectType.Builder(
            StringDecoder.decode(""))
            .interfaces(CollectionsKt.listOf(
                    GroupInterfaceTypeDefinition.companion.getInterfaceType(),
                    TwoInterfaceTypeFour.companion.getInterfaceType()
            ))
            .build();

}
