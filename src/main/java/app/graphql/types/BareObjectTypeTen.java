/*
 * Builds one interface-free object type; ThreeMemberUnionTypeTwo reads this class's companion for
 * a union member.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeTen {
    public static final BareObjectTypeTenHolder companion = new BareObjectTypeTenHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
