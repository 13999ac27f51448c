/*
 * Returns the shared ObjectType held in ObjectTypeHolder.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class ObjectTypeHolderRef {
    fun type(): ObjectType = ObjectTypeHolder.type

}
