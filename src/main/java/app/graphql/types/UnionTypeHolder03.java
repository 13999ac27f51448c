/*
 * Builds one Apollo union type when the class loads, with a decoded name and one member read from
 * ObjectTypeHolder47's Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolder03 {
    public static final UnionTypeBindingC Companion = new UnionTypeBindingC();
    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{ObjectTypeHolder47.Companion.getType()});
}
