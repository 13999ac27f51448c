/*
 * Holds one union type in the field unionType, made once at class initialization, beside a
 * UnionTypeAccessor22 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class ListTypeHolder {
    public static final UnionTypeAccessor22 Companion = new UnionTypeAccessor22();

    public static final UnionType unionType = new UnionType(StringDecoder.decode(""));
}
