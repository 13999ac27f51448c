/*
 * Returns the UnionType stored in YellowUnionType.type through getUnionType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class UnionTypeBindingA {
    fun getUnionType(): UnionType = YellowUnionType.type
}
