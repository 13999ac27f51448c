/*
 * Builds one object type without interfaces, once, as the class's static fields are initialized.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectTypeTwelve {
    public static final BareObjectTypeTwelveHolder companion = new BareObjectTypeTwelveHolder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
