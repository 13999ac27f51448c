/*
 * Builds one schema object type without interfaces, once, when the class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class BareObjectType {
    public static final StringDecoder companion = new StringDecoder();

    public static final ObjectType objectType = new ObjectType.Builder(StringDecoder.decode("")).build();
}
