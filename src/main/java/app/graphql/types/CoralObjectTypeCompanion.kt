/*
 * Forwards reads of type to CoralObjectType.type; no state of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CoralObjectTypeCompanion {
    val type: ObjectType
        get() = CoralObjectType.type
}
