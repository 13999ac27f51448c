/*
 * Turns a GraphQL details response into a list of section data objects, one for each edge whose
 * section type it recognises. The object's init block fills the type-name fields through initKeys
 * and unscrambleString before any parse call. buildSections then compares each section's typename
 * with those fields to choose a constructor. The two public parse methods differ only in the
 * position offset they pass to buildSections.
 */
package app.format

import app.graphql.data.ThreeFieldData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

object SectionParser {

    // Guard value; the loops that depend on it only run once it has changed.
    @JvmField
    var flowState = 3474

    lateinit var idParamName: String
    lateinit var keyParamName: String
    lateinit var typeWithItemsA: String
    lateinit var sectionParamName: String
    lateinit var typeWithItemsC: String
    lateinit var typeSingleItem: String
    lateinit var typeKeyData: String
    lateinit var typeWithItemsB: String

    @JvmField
    var xorTable: CharArray? = null

    /**
     * Runs once, on first access to the object, so the lateinit type names are set before
     * buildSections reads them.
     */
    init {
        initKeys(false)
    }

    @JvmStatic
    fun parseSections(h: ThreeFieldData): List<Any> = buildSections(h, offset = 0)

    @JvmStatic
    fun parseSectionsWithOffset(h: ThreeFieldData, offset: Int): List<Any> = buildSections(h, offset)

    /**
     * Builds a flat list of untyped section objects from the GraphQL response.
     */
    @JvmStatic
    fun buildSections(h: ThreeFieldData, offset: Int): List<Any> {
        // A missing action gives an empty requestId, and a null details or edges list yields an
        // empty result rather than an error.
        val requestId = h.info.action?.requestId ?: ""
        // mapIndexedNotNull drops nulls but keeps the original index, so positions also count
        // skipped edges: with offset 10, the third edge gets position 12 even when the first was
        // dropped.
        return h.details?.edges?.mapIndexedNotNull { i, edge ->
            val section = edge.pinotSectionEdge.detail?.pinotSectionData ?: return@mapIndexedNotNull null
            // Dispatch on the section's typename
            when (section.typename.hashCode()) {
                -2133068819 -> if (section.typename == typeWithItemsA) {
                    // A hash match alone is not enough, because the equals check rejects a
                    // different name that has the same hash; a rejected or unknown type yields
                    // null, which drops the edge.
                    ServerElementSectionData.ServerElementSectionWithItemsA(
                        section, requestId, i + offset, edge.pinotSectionEdge.value,
                        section.mediaInfo?.trackId,
                        section.trackingInfo?.item?.pinotEntityConnection?.info?.endCursor
                    )
                } else null

                -2066092048 -> if (section.typename == typeSingleItem) {
                    // Unlike the with-items variants, this one takes no end cursor.
                    ServerElementSectionData.SingleItemSectionData(
                        section,
                        requestId,
                        i + offset,
                        edge.pinotSectionEdge.value,
                        section.mediaInfo?.trackId
                    )
                } else null

                -2025907193 -> if (section.typename == typeKeyData) {
                    ServerElementSectionData.SectionKeyData(
                        section, requestId, i + offset,
                        edge.pinotSectionEdge.value, section.mediaInfo?.trackId
                    ).also {
                        if ((flowState xor 0xD92) != 0) {
                            var current: Int
                            do {
                                current = flowState
                            } while (current + 247 != 72)
                            flowState = current % 62 * 4544
                        }
                    }
                } else null

                -35378197 -> if (section.typename == typeWithItemsB) {
                    // Same arguments as variant A, except that the end cursor comes from the
                    // layout path.
                    ServerElementSectionData.ServerElementSectionWithItemsB(
                        section, requestId, i + offset, edge.pinotSectionEdge.value,
                        section.mediaInfo?.trackId,
                        section.layout?.data?.entityConnection?.info?.endCursor
                    )
                } else null

                950144493 -> if (section.typename == typeWithItemsC) {
                    ServerElementSectionData.ServerElementSectionWithItemsC(
                        section,
                        requestId, i + offset, edge.pinotSectionEdge.value,
                        section.mediaInfo?.trackId,
                        section.entityConnection?.singleField?.pinotEntityConnection?.info?.endCursor
                    )
                } else {
                    if ((flowState xor 0xD92) != 0) {
                        var current = flowState
                        while (true) {
                            current = flowState
                            val next = current + 169
                            if (next == 24) break
                            if (next != 38) continue
                            flowState = current shr 12 shr 52
                        }
                        flowState = current * 10403
                    }
                    null
                }

                else -> null
            }
        } ?: emptyList()
    }

    /**
     * XOR is its own inverse, so the same call both scrambles and unscrambles. The key table is
     * built on the first call and cached in xorTable, and the modulo keeps every entry between 0
     * and 62, so only the low six bits of each character change.
     */
    @JvmStatic
    fun unscrambleString(input: String): String {
        val table = xorTable ?: run {
            // Generate key table: deterministic sequence from a seed
            val size = 32767
            val state = CharArray(size)
            var seed = 3
            for ((i, _) in state.withIndex()) {
                seed = (seed + (seed xor i) + 99) % 63
                state[i] = seed.toChar()
            }
            xorTable = state
            state
        }

        // An input longer than the 32767-entry table throws ArrayIndexOutOfBoundsException at
        // table[i]; an empty input returns an empty string.
        val result = CharArray(input.length)
        val chars = input.toCharArray()

        for (i in input.indices) {
            // XOR each char with the table entry at its position
            val decoded = chars[i].code
            val mask = table[i].code
            val combined = decoded xor mask
            result[i] = combined.toChar()
        }

        return String(result)
    }

    @JvmStatic
    fun initKeys(em: Boolean) {
        // Passing true runs the false variant first and then assigns every field again, so both
        // calls leave the same state.
        if (em) SectionParser.initKeys(false)
        idParamName = unscrambleString("")
        keyParamName = unscrambleString("")
        typeWithItemsA = unscrambleString("")
        sectionParamName = unscrambleString("")
        typeWithItemsC = unscrambleString("")
        typeSingleItem = unscrambleString("")
        typeKeyData = unscrambleString("")
        typeWithItemsB = unscrambleString("")
    }

}
