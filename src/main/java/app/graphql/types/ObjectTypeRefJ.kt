/*
 * Returns the shared ObjectType held in ObjectType2Iface02.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefJ {
    fun getType(): ObjectType = ObjectType2Iface02.type

}
