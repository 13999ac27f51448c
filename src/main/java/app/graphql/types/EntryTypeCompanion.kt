/*
 * Getter reading EntryType.type each time the property is accessed.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EntryTypeCompanion {
    val type: ObjectType
        get() = EntryType.type
}
