/*
 * Holds one union type, made by its constructor when the class initializes, plus a companion
 * function that returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class ProfileUnionType {
    public static final ProfileUnionTypeCompanion companion = new ProfileUnionTypeCompanion();

    public static final UnionType type = new UnionType(StringDecoder.decode(""));
}
