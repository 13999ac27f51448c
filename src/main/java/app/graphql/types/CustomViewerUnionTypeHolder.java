/*
 * An Apollo UnionType named by a decoded string, with no members listed, plus its Kotlin
 * companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class CustomViewerUnionTypeHolder {
    public static final CustomViewerUnionTypeHolderCompanion Companion = new CustomViewerUnionTypeHolderCompanion();

    public static final UnionType type = new UnionType(StringDecoder.decode(""));
}
