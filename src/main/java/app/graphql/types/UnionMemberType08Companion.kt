/*
 * Getter that returns UnionMemberType08's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType08Companion {
    val type: ObjectType
        get() = UnionMemberType08.type
}
