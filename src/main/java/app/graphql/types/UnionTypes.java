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
    public static final Holder79 accessor = new Holder79(null);

    /**
     * GraphQL type definition.
     */
    public static final UnionType unionType = new UnionType(
            StringDecoder.decode(""),
            new ObjectType[] {
                    BasicInfluencer.companion.getObjectType(),
                    GlobalId.Companion.getObjectType(),
                    Action.companion.getObjectType(),
                    Group.companion.getObjectType()
            });

}
