/*
 * Converts a CellKey to and from a JSON object with two integer fields, whose names come from
 * ListHolderAdapter2.unscramble once the shared stamp has been assigned in the initializer.
 */
package app.graphql.adapters

import app.graphql2.CellKey
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IntPairAdapter : Adapter<CellKey> {
    init {
        // Set before the field names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Index 0 maps to testId and index 1 to cell, so the order of this list must match the when
     * branches in fromJson.
     */
    val FIELD_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CellKey {
        var testId: Int? = null
        var cell: Int? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if the object lacks either one, the matching variable stays
        // null and the !! throws.
        return CellKey(testId!!, cell!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CellKey) {
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.testId)
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
}
