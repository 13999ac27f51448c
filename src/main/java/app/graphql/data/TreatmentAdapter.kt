/*
 * Converts PosterFragment to and from GraphQL JSON with Apollo's Adapter interface, reading a
 * required name and three optional nested objects. Each nested object is handled by another
 * adapter wrapped with obj and nullable, so a JSON null maps to a Kotlin null. fromJson also
 * updates the shared scrambleState when the trailer entry is read, while toJson never touches it.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TreatmentAdapter : Adapter<PosterFragment> {
    val NAMES = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )
    /**
     * Shared by every call because the adapter is an object; only the trailer branch of fromJson
     * reads or changes it.
     */
    var scrambleState = 6591
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PosterFragment {
        var __name: String? = null
        var __poster: ArtworkWrapper? = null
        var __backdrop: NavigationActionsData? = null
        var __trailer: UnifiedEntity? = null
        while (true) {
            // NAMES indices 0 to 3 map to name, poster, backdrop and trailer; any other selectName
            // result ends the loop and leaves unread fields null.
            when (reader.selectName(NAMES)) {
                0 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
                // poster uses obj() with its default, while backdrop and trailer pass true, which
                // makes Apollo buffer the nested object before its adapter reads it.
                1 -> __poster = ObjectWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> __backdrop = SectionAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> {
                    __trailer = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Opaque state update; it has no effect on the parsed result.
                    if ((scrambleState xor 0x19bf) != 0) {
                        // With the starting value 6591, which equals 0x19bf, the xor above is
                        // zero, so this loop is skipped while scrambleState still holds that
                        // value.
                        while (true) {
                            val state = scrambleState
                            val i = state + 78
                            if (i != 88) {
                                if (i != 151) {
                                    if (i != 213) {
                                        if (i != 237) {
                                            continue
                                        }
                                        scrambleState = (state shr 7) * 1280
                                    }
                                    scrambleState = ((scrambleState xor 0x1457) shr 105) * 107
                                    continue
                                }
                                scrambleState = state xor 0x5e3
                            }
                            scrambleState = scrambleState xor 0xa77
                            break
                        }
                    }
                }
                else -> break
            }
        }
        // The !! on name throws a NullPointerException when no name entry was read; the other
        // three fields may stay null.
        return PosterFragment(
            name = __name!!,
            poster = __poster,
            backdrop = __backdrop,
            trailer = __trailer
        )
    }

    /**
     * Writes all four entries in the order name, poster, backdrop, trailer, each with the same
     * adapter wrapper used for reading, so a null nested object is written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PosterFragment) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(IdAdapter.decryptString(""))
        ObjectWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
        writer.name(IdAdapter.decryptString(""))
        SectionAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.backdrop)
        writer.name(IdAdapter.decryptString(""))
        NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trailer)
    }
}
