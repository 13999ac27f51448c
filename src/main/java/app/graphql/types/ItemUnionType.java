/*
 * Holds one union type, made by its constructor rather than a builder, plus a companion that reads
 * it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class ItemUnionType {
    public static final ItemUnionTypeCompanion Companion = new ItemUnionTypeCompanion();

    public static final UnionType type = new UnionType(StringDecoder.decode(""));
}
