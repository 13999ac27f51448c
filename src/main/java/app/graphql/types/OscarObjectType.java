/*
 * Pairs a TagObjectType instance with an Apollo object type implementing the types from the
 * XrayInterfaceType and then the YankeeInterfaceType providers. These match the first two entries
 * GarnetObjectType lists.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class OscarObjectType {
    public static final TagObjectType factory = new TagObjectType();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), YankeeInterfaceType.factory.getInterfaceType()})).build();
}
