/*
 * Builds one union of three object types, created in a static block the first time the class
 * initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class ThreeMemberUnionTypeFour {
    public static final ThreeMemberUnionTypeFourHolder companion = new ThreeMemberUnionTypeFourHolder();

    public static final UnionType unionType;
    static {
        // The middle member is SingleInterfaceObjectTypeTwo's companion type, so that class
        // initializes during this one.
        ObjectType[] objectTypeArr = {ObjectTypeHolder16.Companion.getType(), SingleInterfaceObjectTypeTwo.companion.getType(), ObjectTypeHolder40.Companion.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }

}
