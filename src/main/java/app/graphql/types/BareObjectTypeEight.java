/*
 * Defines a single schema object type with no interfaces, built once during static class
 * initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeEight {
    public static final BareObjectTypeEightHolder companion = new BareObjectTypeEightHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
