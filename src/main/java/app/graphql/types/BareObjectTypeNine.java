/*
 * Builds one object type without interfaces; its holder field is named Companion with a capital C.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeNine {
    public static final BareObjectTypeNineHolder Companion = new BareObjectTypeNineHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
