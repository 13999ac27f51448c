/*
 * An Apollo UnionType created once, named by a decoded string, with no member types given.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class ContentUnionType {
    public static final ContentUnionTypeCompanion Companion = new ContentUnionTypeCompanion();

    public static final UnionType type = new UnionType(StringDecoder.decode(""));
}
