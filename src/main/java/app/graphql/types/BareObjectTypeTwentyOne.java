/*
 * Builds one interface-free object type; ThreeMemberUnionTypeThree reads this class's companion
 * for one member.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeTwentyOne {
    public static final ObjectTypeAccessor132 companion = new ObjectTypeAccessor132();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
