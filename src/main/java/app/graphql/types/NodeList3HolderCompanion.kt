/*
 * Exposes NodeList3Holder.type as nodeList3, and reads the static field on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class NodeList3HolderCompanion {
    val nodeList3: ObjectType
        get() = NodeList3Holder.type
}
