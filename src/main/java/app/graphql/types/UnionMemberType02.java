/*
 * Builds one object schema type from a decoded name at class load, and its companion instance's
 * getter reads it back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UnionMemberType02 {
    public static final UnionMemberType02Companion companion = new UnionMemberType02Companion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
