/*
 * Converts the query's Game object between JSON and Kotlin with Apollo's JsonReader and
 * JsonWriter. fromJson reads two string fields by their position in RESPONSE_NAMES and requires
 * the type name. It then rewinds and hands the whole object to RecordAdapter, whose result becomes
 * onGame. toJson writes the same two fields and lets RecordAdapter append its own fields to the
 * same object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import app.graphql2.GameProductInfo

object GameDetailAdapter : Adapter<PinotGameDetailPageQuery.Game> {
    @JvmField
    var guardState = 8110

    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameDetailPageQuery.Game {
        var __typename: String? = null
        var unifiedEntityId: String? = null
        var game: GameProductInfo? = null

        while (true) {
            // selectName gives the index in RESPONSE_NAMES of the next field, so 0 is the type
            // name and 1 is the entity id. Any other result, including -1 at the end of the
            // object, leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Obfuscator guard; skipped while guardState keeps its initial value 0x1fae.
                    if ((guardState xor 0x1fae) != 0) {
                        while (true) {
                            val current = guardState
                            val shifted = current + 52
                            if (shifted != 56) {
                                if (shifted != 119) {
                                    if (shifted != 196) {
                                        continue
                                    }
                                } else {
                                    guardState = current * 68 % 75
                                }
                                guardState *= 31
                                break
                            }
                            while (true) {
                                guardState = guardState % 94 * 82 % 67
                            }
                        }
                    }
                }
                1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing type name throws IllegalStateException here, before any fragment parsing. A
        // missing entity id fails only later, at the !! in the constructor call.
        check(__typename != null) { ListHolderAdapter2.unscramble("") }

        // The loop has already consumed the object's fields, so the reader goes back to the
        // object's start before RecordAdapter reads it.
        reader.rewind()
        game = RecordAdapter.fromJson(reader, customScalarAdapters)

        return PinotGameDetailPageQuery.Game(
            __typename = __typename,
            unifiedEntityId = unifiedEntityId!!,
            onGame = game
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery.Game) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

        RecordAdapter.toJson(writer, customScalarAdapters, value.onGame)
    }
}
