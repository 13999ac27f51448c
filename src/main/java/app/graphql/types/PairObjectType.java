/*
 * Builds one object type when the class initializes; its companion accessor sits in a field named
 * instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PairObjectType {
    public static final PairObjectTypeCompanion instance = new PairObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
