/*
 * Getter that returns SchemaObjectRefAk's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SchemaObjectRefAkCompanion {
    val type: ObjectType
        get() = SchemaObjectRefAk.type
}
