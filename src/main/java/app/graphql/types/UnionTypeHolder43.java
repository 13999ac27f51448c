/*
 * Builds one Apollo union type when the class loads, with a decoded name and a single member from
 * TwoInterfaceObjectTypeThree.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolder43 {
    public static final UnionTypeHolderH Companion = new UnionTypeHolderH();
    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{TwoInterfaceObjectTypeThree.companion.getType()});
}
