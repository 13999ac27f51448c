/*
 * Exposes an interface-free Apollo object type, plus the provider that VictorUnionType reads for
 * its third member.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SableObjectType {
    public static final SableObjectTypeHolder factory = new SableObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
