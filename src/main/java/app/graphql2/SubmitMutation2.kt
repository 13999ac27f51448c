/*
 * Defines a mutation that takes one MultiArgumentInput. It writes that input as the only variable,
 * reads the result as ItemsData through NullableItemListAdapter, and describes its root field with
 * BareObjectTypeFour and SubmitSelections.root.
 */
package app.graphql2

import app.graphql.adapters.NullableItemListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.selections.SubmitSelections
import app.adapters.OptionalInputAdapter
import app.graphql.types.MultiArgumentInput
import app.graphql.types.BareObjectTypeFour

data class SubmitMutation2 (
    val input: MultiArgumentInput
) : Mutation<ItemsData> {

    override fun id(): String = UserSummary.decodeString("")

    /**
     * This always throws IllegalStateException through error, so no document text is ever
     * returned.
     */
    override fun document(): String = error(UserSummary.decodeString(""))

    override fun name(): String = UserSummary.decodeString("")

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        // obj() wraps OptionalInputAdapter, so the input is written as a nested JSON object under
        // the name written just before it.
        OptionalInputAdapter.obj().toJson(writer, customScalarAdapters, this.input)
    }

    // The response adapter is typed by its own data class.
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<ItemsData> = NullableItemListAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = UserSummary.decodeString(""),
        type = BareObjectTypeFour.type
    )
        .selections(SubmitSelections.root)
        .build()

    override fun toString(): String = "${UserSummary.decodeString("")}$input)"

    companion object
}
