/*
 * Reads and writes the stat input as a three-field object: name as a string, amount as an int and
 * label as a string. fromJson stops at the first key it doesn't know, and toJson writes the three
 * fields in that same order.
 */
package app.graphql.adapters

import app.graphql.types.FieldArgument
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// The stat input of the stats-submit mutation (BatchMutation): the stat's name, value and time.
object FieldArgumentAdapter : Adapter<FieldArgument> {
    /**
     * selectName returns a key's index in this list, and the when branches map index 0 to name, 1
     * to amount and 2 to label.
     */
    val FIELD_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FieldArgument {
        var name: String? = null
        var amount: Int? = null
        var label: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> amount = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required; if any key was missing, its !! fails with a null-pointer
        // exception.
        return FieldArgument(name!!, amount!!, label!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FieldArgument) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
