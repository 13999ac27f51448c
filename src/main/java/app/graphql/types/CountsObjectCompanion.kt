/*
 * type getter passing through to CountsObject.type each time it is accessed.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CountsObjectCompanion {
    val type: ObjectType
        get() = CountsObject.type
}
