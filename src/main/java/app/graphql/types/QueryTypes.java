/*
 * Holds one object type, built once at class initialization from a decoded name, beside an
 * ObjectTypeAccessor282 instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class QueryTypes {
    public static final ObjectTypeAccessor282 Companion = new ObjectTypeAccessor282();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
