/*
 * Builds one object type with a single interface from InterfaceType03; ThreeMemberUnionTypeFour
 * uses its companion as a member.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleInterfaceObjectTypeTwo {
    public static final ObjectTypeHolderUA companion = new ObjectTypeHolderUA();

    public static final ObjectType objectType;

    static {
        // A singleton list is passed since interfaces takes a list.
        List listOf = CollectionsKt.listOf(InterfaceType03.companion.getType());
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }
}
