/*
 * Holds one object type with no interfaces; its holder field is named Companion, capitalized.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeTwo {
    public static final BareObjectTypeTwoHolder Companion = new BareObjectTypeTwoHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
