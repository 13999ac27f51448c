/*
 * Pairs a MessageObjectType instance with an Apollo object type that declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class KiloObjectType {
    public static final MessageObjectType factory = new MessageObjectType();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
