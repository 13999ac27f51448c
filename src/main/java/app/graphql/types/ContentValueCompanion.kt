/*
 * type() returns ContentValue.type, read from the enum's companion on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

class ContentValueCompanion {
    fun type(): EnumType = ContentValue.type
}
