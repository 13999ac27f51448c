/*
 * Getter that returns SilverInterfaceType's static interface schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class SilverInterfaceTypeCompanion {
    val type: InterfaceType
        get() = SilverInterfaceType.type
}
