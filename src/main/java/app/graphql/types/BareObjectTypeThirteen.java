/*
 * Defines one object type that declares no interfaces, built once at class initialization time.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeThirteen {
    public static final BareObjectTypeThirteenHolder companion = new BareObjectTypeThirteenHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
