/*
 * Exposes an interface-free Apollo object type, plus the provider that AzureUnionType reads for
 * its third member.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class DuskObjectType {
    public static final ObjectTypeProviderB factory = new ObjectTypeProviderB();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}
