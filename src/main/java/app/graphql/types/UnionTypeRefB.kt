/*
 * Returns the shared UnionType held in UnionType02.type, unchanged, on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

@Suppress("BooleanLiteralArgument", "SpellCheckingInspection", "PrivatePropertyName")
class UnionTypeRefB {
    fun unionType(): UnionType = UnionType02.type

}
