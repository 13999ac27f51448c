/*
 * Each call to type() returns the single static NodeUnionType.type instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class NodeUnionTypeCompanion {
    fun type(): UnionType = NodeUnionType.type
}
