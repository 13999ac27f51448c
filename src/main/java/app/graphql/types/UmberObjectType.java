/*
 * Exposes an Apollo object type built from a decoded name with no interfaces, beside an
 * UmberObjectTypeHolder instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UmberObjectType {
    public static final UmberObjectTypeHolder factory = new UmberObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
