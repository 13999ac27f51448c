/*
 * Builds one union schema type from a decoded name with no member types passed, and the companion
 * reads it back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolder {
    public static final UnionTypeHolderCompanion Companion = new UnionTypeHolderCompanion();

    public static final UnionType type = new UnionType(StringDecoder.decode(""));
}
