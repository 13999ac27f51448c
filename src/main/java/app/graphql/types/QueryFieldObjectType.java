/*
 * Builds one object type from a decoded name when the class initializes, and exposes it directly
 * and through a companion property accessor.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class QueryFieldObjectType {
    public static final QueryFieldObjectTypeCompanion Companion = new QueryFieldObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
