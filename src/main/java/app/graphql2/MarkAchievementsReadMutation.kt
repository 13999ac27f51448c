/*
 * Describes a mutation that sends a list of string-pair inputs as one variable and reads the reply
 * into AchievementsMarkReadData. Equality and hashing follow the list's contents and order, so the
 * same pairs in another order make a different mutation.
 */
package app.graphql2

import app.adapters.StringPairInputAdapter
import app.graphql.types.StringPairInput
import app.format.ListCodec
import app.graphql.adapters.ItemListAdapter3
import app.graphql.types.BareObjectTypeFour
import app.selections.ListingSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import java.io.IOException

class MarkAchievementsReadMutation(
    items: List<StringPairInput>,
) : Mutation<AchievementsMarkReadData> {
    val items: List<StringPairInput> = items

    companion object {}
    
    override fun adapter(): Adapter<AchievementsMarkReadData> = ItemListAdapter3.obj()
    
    override fun name(): String = UserSummary.decodeString("")
    
    override fun document(): String {
        throw IllegalStateException(UserSummary.decodeString(""))
    }
    
    override fun id(): String = UserSummary.decodeString("")
    
    override fun toString(): String {
        val sb = StringBuilder(UserSummary.decodeString(""))
        // ListCodec.appendList receives the label builder, the items and the closing ')' and
        // returns the finished string.
        return ListCodec.appendList(sb, items, ')')
    }
    
    override fun hashCode(): Int {
        return items.hashCode()
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkAchievementsReadMutation) return false
        // List equality goes element by element, so two empty lists compare equal.
        if (items != other.items) return false
        return true
    }
    
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder(
            UserSummary.decodeString(""),
            BareObjectTypeFour.type
        ).selections(ListingSelections.selections)
        return builder.build()
    }
    
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        // list() writes the items as a JSON array in list order; an empty list gives an empty
        // array.
        StringPairInputAdapter.obj().list().toJson(writer, adapters, items)
    }
}
