/*
 * Holds one object type without interfaces; the holder field here is spelled Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeSix {
    public static final BareObjectTypeSixHolder Companion = new BareObjectTypeSixHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
