package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

/**
 * Holds a GraphQL union type definition.
 */
public abstract class UnionTypes {

    /**
     * Companion instance.
     */
    public static final UnionTypeAccessor12 Companion = new UnionTypeAccessor12();

    /**
     * GraphQL type definition.
     */
    public static final UnionType unionType = new UnionType(
            StringDecoder.decode(""),
            new ObjectType[] {
                    BasicInfluencer.companion.getObjectType(),
                    GlobalId.Companion.getObjectType(),
                    Action.Companion.getType(),
                    Group.companion.getObjectType()
            });

}
