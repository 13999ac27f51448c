/*
 * Returns the shared ObjectType held in ObjectType2Iface03.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeRefM {
    fun getSchemaType(): ObjectType = ObjectType2Iface03.type

}
