/*
 * Hands out UnionTypeHolder11.type, a UnionType, through the getUnionType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class UnionTypeBindingD {
    fun getUnionType(): UnionType = UnionTypeHolder11.type
}
