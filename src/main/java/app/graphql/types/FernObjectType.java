/*
 * Exposes an Apollo object type whose single interface comes from VermilionInterfaceType's
 * provider, so building it initializes that class first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class FernObjectType {
    public static final FernObjectTypeHolder factory = new FernObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(VermilionInterfaceType.factory.getSchemaType())).build();
}
