/*
 * Builds one union schema type from a decoded name and three member object types, each read from
 * another holder's companion, so loading this class first initialises those holders.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class YellowUnionType {
    public static final UnionTypeBindingA companion = new UnionTypeBindingA();

    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{ObjectTypeHolder22.Companion.getObjectType(), CharlieObjectType.factory.getObjectType(), ObjectType0Iface16.companion.getObjectType()});
}
