/*
 * Returns the shared ObjectType held in ObjectType0Iface03.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefF {
    fun objectType(): ObjectType = ObjectType0Iface03.type

}
