/*
 * Holds a single object type, built once when the class initializes, with no companion accessor.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NonRecurringLeaderboardType {
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
