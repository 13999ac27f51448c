/*
 * Builds one union type from a decoded name when the class initializes, and exposes it directly
 * and through a companion property.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class LegacyModelUnionTypeHolder {
    public static final LegacyModelUnionTypeHolderCompanion Companion = new LegacyModelUnionTypeHolderCompanion();

    public static final UnionType type = new UnionType(StringDecoder.decode(""));
}
