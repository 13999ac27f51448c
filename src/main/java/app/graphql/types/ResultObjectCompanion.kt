/*
 * Getter that returns ResultObject's static object schema type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ResultObjectCompanion {
    val type: ObjectType
        get() = ResultObject.type
}
