/*
 * Returns the shared ObjectType held in ObjectType2Iface01.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefB {
    fun getType(): ObjectType = ObjectType2Iface01.type

}
