/*
 * Builds one Apollo union type when the class loads, with a decoded name and three member object
 * types. The members are read from ObjectTypeHolder36, BareObjectTypeEight and ObjectType0Iface04.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolder11 {
    public static final UnionTypeBindingD Companion = new UnionTypeBindingD();
    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{ObjectTypeHolder36.Companion.getType(), BareObjectTypeEight.companion.getType(), ObjectType0Iface04.companion.getType()});
}
