/*
 * Exposes an interface-free Apollo object type, plus the provider that PapaUnionType reads for its
 * first member.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NickelObjectType {
    public static final NickelObjectTypeHolder factory = new NickelObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
