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
    public static final ObjectTypeAccessor182 Companion = new ObjectTypeAccessor182();

    /**
     * GraphQL type definition.
     */
    public static final ObjectType objectType = new ObjectType.Builder(
            StringDecoder.decode(""))
            .interfaces(CollectionsKt.listOf(
                    TwoInterfaceTypeFour.companion.getInterfaceType()
            ))
            .build();

}
