/*
 * Returns the shared UnionType held in UnionType01.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class UnionTypeRef {
    fun unionType(): UnionType = UnionType01.type

}
