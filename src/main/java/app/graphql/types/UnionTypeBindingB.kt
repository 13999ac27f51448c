/*
 * Exposes AzureUnionType.type as a UnionType through a method named type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class UnionTypeBindingB {
    fun type(): UnionType = AzureUnionType.type
}
