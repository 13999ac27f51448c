/*
 * Returns the UnionType held in UnionTypeHolder03.type through getUnionType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class UnionTypeBindingC {
    fun getUnionType(): UnionType = UnionTypeHolder03.type
}
