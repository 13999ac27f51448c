/*
 * Read-only type property backed by DetailsObject.type, not by a field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class DetailsObjectCompanion {
    val type: ObjectType
        get() = DetailsObject.type
}
