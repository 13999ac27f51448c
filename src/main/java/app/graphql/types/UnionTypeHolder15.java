/*
 * Builds one Apollo union type when the class loads, with a decoded name and four members. They
 * are read from ObjectTypeHolder39, ObjectType1Iface10, ObjectTypeHolderFa and TealObjectType, in
 * that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolder15 {
    public static final UnionTypeBindingE Companion = new UnionTypeBindingE();
    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{ObjectTypeHolder39.Companion.getType(), ObjectType1Iface10.companion.getType(), ObjectTypeHolderFa.companion.getType(), TealObjectType.factory.getType()});
}
