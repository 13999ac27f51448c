/*
 * Exposes NodeTypeHolder.type as nodeType, and reads the static field on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class NodeTypeHolderCompanion {
    val nodeType: ObjectType
        get() = NodeTypeHolder.type
}
