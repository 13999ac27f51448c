/*
 * Property whose getter returns Book.type, the same instance on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class BookCompanion {
    val type: ObjectType
        get() = Book.type
}
