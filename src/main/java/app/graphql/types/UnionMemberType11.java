/*
 * Builds one object schema type from a decoded name at class load, and its companion instance's
 * getter reads it back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UnionMemberType11 {
    public static final UnionMemberType11Companion companion = new UnionMemberType11Companion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
