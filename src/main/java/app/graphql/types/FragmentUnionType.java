/*
 * An Apollo UnionType built once with a decoded name and no listed members.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class FragmentUnionType {
    public static final FragmentUnionTypeCompanion companion = new FragmentUnionTypeCompanion();

    public static final UnionType type = new UnionType(StringDecoder.decode(""));
}
