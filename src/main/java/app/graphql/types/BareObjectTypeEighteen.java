/*
 * Creates one interface-free object type at class load, after companion, in textual order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeEighteen {
    public static final ObjectTypeAccessor82 companion = new ObjectTypeAccessor82();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
