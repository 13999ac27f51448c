/*
 * Exposes an interface-free Apollo object type, plus the provider that UniformUnionType reads for
 * its first member.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class RubyObjectType {
    public static final RubyObjectTypeHolder factory = new RubyObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
