/*
 * Defines one schema object type declaring no interfaces, built a single time at static
 * initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeSeven {
    public static final BareObjectTypeSevenHolder companion = new BareObjectTypeSevenHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
