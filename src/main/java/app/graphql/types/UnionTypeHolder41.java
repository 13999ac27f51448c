/*
 * Builds one Apollo union type when the class loads, with a decoded name and sixteen member object
 * types, kept in the array order shown.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolder41 {
    public static final UnionTypeHolderC Companion = new UnionTypeHolderC();
    /**
     * Building this array initializes any listed holder class not yet initialized, so an exception
     * in one of their static initializers surfaces here. ObjectTypeHolder04, 06, 26, 27 and 29 are
     * read through getObjectType, and the rest through getType.
     */
    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{SchemaObjectRefAk.companion.getType(), ObjectType2Iface02.companion.getType(), ObjectTypeHolder26.Companion.getObjectType(), ObjectTypeHolderCj.companion.getType(), ObjectType1Iface01.companion.getType(), ObjectTypeHolder49.Companion.getType(), JulietObjectType.factory.getType(), SingleInterfaceObjectTypeFive.companion.getType(), ObjectTypeHolder04.Companion.getObjectType(), ObjectTypeHolder27.Companion.getObjectType(), HazelObjectType.factory.getType(), ObjectTypeHolderCm.companion.getType(), ObjectTypeHolder06.Companion.getObjectType(), ObjectType1Iface12.companion.getType(), ObjectTypeHolder48.Companion.getType(), ObjectTypeHolder29.Companion.getObjectType()});
}
