/*
 * Holds a single schema object type with no interfaces, created once by static initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeThree {
    public static final BareObjectTypeThreeHolder companion = new BareObjectTypeThreeHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
