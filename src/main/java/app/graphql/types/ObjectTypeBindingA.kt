/*
 * Returns ObjectTypeHolder01.type, an ObjectType, from an instance getter named getType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingA {
    fun getType(): ObjectType = ObjectTypeHolder01.type
}
