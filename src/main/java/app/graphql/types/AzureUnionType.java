/*
 * Exposes an Apollo union type whose members come, in array order, from the ObjectTypeHolder24,
 * PlainObjectTypesB and DuskObjectType providers, and those classes are initialized first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class AzureUnionType {
    public static final UnionTypeBindingB factory = new UnionTypeBindingB();

    public static final UnionType type = new UnionType(StringDecoder.decode(""), new ObjectType[]{ObjectTypeHolder24.Companion.getObjectType(), PlainObjectTypesB.Companion.getObjectType(), DuskObjectType.factory.getObjectType()});
}
