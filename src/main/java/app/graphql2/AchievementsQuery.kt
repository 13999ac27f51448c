/*
 * Apollo query with no variables and no state: its id and name are decoded strings, responses go
 * through ItemListAdapter wrapped by obj(), and its root field selects RootQuerySelections on
 * QueryTypes. Because equals and hashCode are not overridden, two instances compare by identity.
 */
package app.graphql2

import app.graphql.adapters.ItemListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.selections.RootQuerySelections
import app.graphql.types.QueryTypes

class AchievementsQuery : Query<AchievementsData> {

    override fun name(): String {
        return UserSummary.decodeString("")
    }

    override fun id(): String {
        return UserSummary.decodeString("")
    }

    /**
     * Always throws IllegalStateException, so the query text is never available from this class.
     */
    override fun document(): String {
        throw IllegalStateException(UserSummary.decodeString("").toString())
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // No variables
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<AchievementsData> {
        return ItemListAdapter.obj()
    }

    override fun rootField(): CompiledField {

        return CompiledField.Builder(
            UserSummary.decodeString(""),
            QueryTypes.type
        ).selections(RootQuerySelections.selections).build()
    }

    companion object
}
