/*
 * Exposes a single object type with no declared interfaces, constructed once when the class
 * initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeEleven {
    public static final BareObjectTypeElevenHolder companion = new BareObjectTypeElevenHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
