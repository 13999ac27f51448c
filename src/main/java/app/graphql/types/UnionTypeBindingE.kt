/*
 * Returns the UnionType from UnionTypeHolder15.type through getUnionType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class UnionTypeBindingE {
    fun getUnionType(): UnionType = UnionTypeHolder15.type
}
