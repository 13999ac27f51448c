/*
 * type getter forwarding to EmbeddedObjectType.type; there is no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EmbeddedObjectTypeCompanion {
    val type: ObjectType
        get() = EmbeddedObjectType.type
}
