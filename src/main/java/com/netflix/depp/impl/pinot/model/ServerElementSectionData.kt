/*
 * Models a page section from GraphQL page data as a composable element, deriving its name, item
 * count and loaded-item limit from whichever of three entity connections the page carries. Five
 * data classes share that interface. Two hold only request, row, edge and tracking fields, while
 * three paged ones also take an end cursor and earlier items. Each paged class builds a combined
 * items list through ServerElementEntityFactory from one fixed connection path. Every class has
 * its own companion that fills its toString labels through decryptString when the companion is
 * first initialized, so those labels are set before any instance prints itself.
 */
package com.netflix.depp.impl.pinot.model

import app.compose.Element
import app.format.PagedSectionData
import app.format.SectionDataMarker
import app.graphql.data.ItemListData
import app.graphql.data.PageData

/**
 * Implementers supply data plus the identity fields, and the defaults below read everything else
 * from data, so two sections with equal data report the same name, count and limit.
 */
interface ServerElementSectionData : Element, SectionDataMarker {
    override val data: PageData
    override val sectionName: String? get() = data.name
    /**
     * Tries the tracking-info item first, then the single-field entity connection, then the layout
     * connection. The first non-null one wins even if its list is empty, and null means none of
     * the three paths is present.
     */
    private val connection: ItemListData?
        get() = data.trackingInfo?.item?.pinotEntityConnection ?: data.entityConnection?.singleField?.pinotEntityConnection
            ?: data.layout?.data?.entityConnection
    /**
     * Reports the count held by the chosen connection, not the number of items loaded. With no
     * connection, or a null count, it falls back to 0.
     */
    override val itemCount: Int get() = connection?.count ?: 0
    /**
     * Counts the items actually loaded in the chosen connection, so it can be smaller than
     * itemCount: a connection with count 40 and 10 loaded items gives itemCount 40 and limit 10.
     * It is null rather than 0 when there is no connection or no item list.
     */
    override val limit: Int? get() = connection?.getItems()?.size

    /**
     * Section that carries no items list of its own. Equality, hashCode and copy use only the five
     * constructor values, never the companion strings.
     */
    data class SectionKeyData(
        override val data: PageData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?
    ) : ServerElementSectionData {
        /**
         * Companion state is shared by every instance of this class and is separate from the
         * same-named fields in the sibling classes.
         */
        companion object {

            /**
             * Each label is lateinit, so reading it before initStrings has run would throw. The
             * init block below assigns them on class initialization, before any instance can read
             * them.
             */
            private lateinit var toStringPrefix: String
            private lateinit var requestIdLabel: String
            private lateinit var sectionEdgeIdLabel: String
            private lateinit var rowLabel: String
            private lateinit var trackingIdLabel: String

            private lateinit var dataMessage: String
            private lateinit var sectionEdgeIdMessage: String
            @JvmField
            var cipherTable: CharArray? = null
            init {
                // Runs once, when the companion is first initialized, which is before any toString
                // call can read the labels.
                initStrings(false)
            }

            // Decodes an XOR-masked string literal using a lazily built key table
            @JvmStatic
            fun decryptString(s: String): String {
                // The table has 32767 entries indexed by character position, so a longer input
                // would index past its end.
                if (cipherTable == null) {
                    cipherTable = CharArray(32767)
                    var state = 3
                    for (i in 0..32766) {
                        // state starts at 3 and every added term is non-negative, so the modulo
                        // keeps each stored value in 0 to 62. Each entry depends on the previous
                        // one, so the table must be filled in order.
                        state = (state + (i xor state) + 74) % 63
                        cipherTable!![i] = state.toChar()
                    }
                }
                // A new CharArray starts as all zero chars, so adding result[i].code contributes
                // nothing, and each output char is the input char xor the table char at the same
                // index.
                val result = CharArray(s.length)
                val chars = s.toCharArray()
                for (i in s.indices) {
                    result[i] = (result[i].code + (chars[i].code xor cipherTable!![i].code)).toChar()
                }
                // The output always has the same length as the input.
                return String(result)
            }

            /**
             * Assigns every label field in one pass. With true, it first repeats the whole pass
             * through a recursive call with false, so the assignments run twice and end with the
             * same values.
             */
            @JvmStatic
            fun initStrings(dummy: Boolean) {
                if (dummy) {
                    initStrings(false)
                }
                sectionEdgeIdMessage = decryptString("")
                requestIdLabel = decryptString("")
                sectionEdgeIdLabel = decryptString("")
                rowLabel = decryptString("")
                trackingIdLabel = decryptString("")
                dataMessage = decryptString("")
                toStringPrefix = decryptString("")
            }
        }


        /**
         * Prints the constructor values in declaration order, each after its own label, with the
         * prefix first and ')' last. A null requestId or trackingId is written as the text null by
         * StringBuilder.append.
         */
        override fun toString(): String = buildString {
            append(toStringPrefix)
            append(data)
            append(requestIdLabel)
            append(requestId)
            append(rowLabel)
            append(row)
            append(sectionEdgeIdLabel)
            append(sectionEdgeId)
            append(trackingIdLabel)
            append(trackingId)
            append(')')
        }


    }

    /**
     * Has the same five fields as SectionKeyData but is a distinct type, so callers can tell the
     * two apart with a type check. Because the data-class equals checks the type, the two never
     * compare equal even with identical values.
     */
    data class SingleItemSectionData(
        override val data: PageData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?
    ) : ServerElementSectionData {
        /**
         * Holds its own table and labels, separate from the matching companion state of
         * SectionKeyData.
         */
        companion object {
            @JvmField
            var cipherTable: CharArray? = null

            private lateinit var requestIdLabel: String
            private lateinit var trackingIdLabel: String
            private lateinit var rowLabel: String
            private lateinit var sectionEdgeIdLabel: String
            private lateinit var toStringPrefix: String
            private lateinit var dataMessage: String
            private lateinit var sectionEdgeIdMessage: String
            init {
                initStrings(false)
            }

            // Decodes an XOR-masked string literal using a lazily built key table
            @JvmStatic
            fun decryptString(s: String): String {
                // Filled lazily on the first call, as in the other companions, but with 110 as the
                // added constant in the recurrence below.
                if (cipherTable == null) {
                    cipherTable = CharArray(32767)
                    var state = 3
                    for (i in 0..32766) {
                        state = (state + (i xor state) + 110) % 63
                        cipherTable!![i] = state.toChar()
                    }
                }
                val result = CharArray(s.length)
                val chars = s.toCharArray()
                for (i in s.indices) {
                    // Same per-character mapping as the sibling versions: output char i is input
                    // char i xor table entry i.
                    result[i] = (result[i].code + (chars[i].code xor cipherTable!![i].code)).toChar()
                }
                return String(result)
            }

            @JvmStatic
            fun initStrings(dummy: Boolean) {
                if (dummy) {
                    initStrings(false)
                }
                // Fills the labels that toString reads below. The assignment order has no effect,
                // because once the table exists each call is independent.
                dataMessage = decryptString("")
                trackingIdLabel = decryptString("")
                rowLabel = decryptString("")
                sectionEdgeIdLabel = decryptString("")
                requestIdLabel = decryptString("")
                toStringPrefix = decryptString("")
                sectionEdgeIdMessage = decryptString("")
            }
        }


        /**
         * Same layout as the SectionKeyData output, but built from this class's own label strings.
         */
        override fun toString(): String = buildString {
            append(toStringPrefix)
            append(data)
            append(requestIdLabel)
            append(requestId)
            append(rowLabel)
            append(row)
            append(sectionEdgeIdLabel)
            append(sectionEdgeId)
            append(trackingIdLabel)
            append(trackingId)
            append(')')
        }


    }

    /**
     * Paged section whose new page comes only from the tracking-info item connection. endCursor
     * defaults to null and previousItems defaults to an empty list.
     */
    data class ServerElementSectionWithItemsA(
        override val data: PageData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : ServerElementSectionData, PagedSectionData {
        companion object {
            /**
             * Besides the shared labels, this companion has labels for endCursor and
             * previousItems, which the paged toString prints.
             */
            private lateinit var sectionEdgeIdLabel: String
            private lateinit var dataMessage: String
            private lateinit var previousItemsLabel: String
            private lateinit var trackingIdLabel: String

            private lateinit var previousItemsMessage: String

            private lateinit var requestIdLabel: String

            private lateinit var rowLabel: String
            private lateinit var endCursorLabel: String
            private lateinit var toStringPrefix: String

            private lateinit var sectionEdgeIdMessage: String
            @JvmField
            var cipherTable: CharArray? = null

            init {
                initStrings(false)
            }

            // Decodes an XOR-masked string literal using a lazily built key table
            @JvmStatic
            fun decryptString(s: String): String {
                if (cipherTable == null) {
                    cipherTable = CharArray(32767)
                    var state = 3
                    for (i in 0..32766) {
                        state = (state + (i xor state) + 91) % 63
                        cipherTable!![i] = state.toChar()
                    }
                }
                val result = CharArray(s.length)
                val chars = s.toCharArray()
                for (i in s.indices) {
                    result[i] = (result[i].code + (chars[i].code xor cipherTable!![i].code)).toChar()
                }
                return String(result)
            }

            @JvmStatic
            fun initStrings(dummy: Boolean) {
                if (dummy) {
                    initStrings(false)
                }
                trackingIdLabel = decryptString("")
                previousItemsMessage = decryptString("")
                rowLabel = decryptString("")
                sectionEdgeIdMessage = decryptString("")
                toStringPrefix = decryptString("")
                dataMessage = decryptString("")
                endCursorLabel = decryptString("")
                sectionEdgeIdLabel = decryptString("")
                requestIdLabel = decryptString("")
                previousItemsLabel = decryptString("")
            }
        }

        /**
         * Evaluated once at construction and stored, but it is not a constructor property, so it
         * takes no part in equals, hashCode or copy arguments; copy recomputes it from the copied
         * values. Edges whose node or entity is null are dropped. Example: 5 previous items and a
         * page of 3 edges whose middle node is null yield 7 items, with new rows 5 and 7.
         */
        val items: List<ServerElementEntityData> = previousItems + (data.trackingInfo?.item?.pinotEntityConnection?.getItems()
            ?: emptyList())
            .mapIndexedNotNull { index, edge ->
                edge.node?.entity?.let { entity ->
                    val absoluteRow = previousItems.size + index
                    // The row is previousItems.size plus the edge's index in the new page, and
                    // that index still counts dropped edges. Each new entity also receives this
                    // section.
                    ServerElementEntityFactory.create(entity, this, absoluteRow)
                }
            }


        /**
         * Prints endCursor and previousItems after the five shared fields. The derived items list
         * is not printed.
         */
        override fun toString(): String = buildString {
            append(toStringPrefix)
            append(data)
            append(requestIdLabel)
            append(requestId)
            append(rowLabel)
            append(row)
            append(sectionEdgeIdLabel)
            append(sectionEdgeId)
            append(trackingIdLabel)
            append(trackingId)
            append(endCursorLabel)
            append(endCursor)
            append(previousItemsLabel)
            append(previousItems)
            append(')')
        }


    }

    /**
     * Same constructor and paging rules as ServerElementSectionWithItemsA, but its new page is
     * read from the single-field entity connection instead.
     */
    data class ServerElementSectionWithItemsB(
        override val data: PageData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : ServerElementSectionData, PagedSectionData {
        companion object {
            private lateinit var rowLabel: String
            private lateinit var previousItemsLabel: String
            private lateinit var sectionEdgeIdLabel: String
            private lateinit var toStringPrefix: String
            private lateinit var endCursorLabel: String

            private lateinit var dataMessage: String
            private lateinit var sectionEdgeIdMessage: String
            private lateinit var trackingIdLabel: String
            private lateinit var previousItemsMessage: String
            private lateinit var requestIdLabel: String
            @JvmField
            var cipherTable: CharArray? = null
            init {
                initStrings(false)
            }

            // Decodes an XOR-masked string literal using a lazily built key table
            @JvmStatic
            fun decryptString(s: String): String {
                if (cipherTable == null) {
                    cipherTable = CharArray(32767)
                    var state = 3
                    for (i in 0..32766) {
                        // The recurrence constant here is 29, so this class fills its own table
                        // independently of its siblings.
                        state = (state + (i xor state) + 29) % 63
                        cipherTable!![i] = state.toChar()
                    }
                }
                val result = CharArray(s.length)
                val chars = s.toCharArray()
                for (i in s.indices) {
                    result[i] = (result[i].code + (chars[i].code xor cipherTable!![i].code)).toChar()
                }
                return String(result)
            }

            @JvmStatic
            fun initStrings(dummy: Boolean) {
                if (dummy) {
                    initStrings(false)
                }

                rowLabel = decryptString("")
                previousItemsLabel = decryptString("")
                sectionEdgeIdLabel = decryptString("")
                toStringPrefix = decryptString("")
                endCursorLabel = decryptString("")
                dataMessage = decryptString("")

                sectionEdgeIdMessage = decryptString("")
                trackingIdLabel = decryptString("")
                previousItemsMessage = decryptString("")
                requestIdLabel = decryptString("")
            }
        }

        /**
         * Unlike the interface's connection fallback, this reads only the single-field path. If
         * that path is absent, the new page is empty and items equals previousItems.
         */
        val items: List<ServerElementEntityData> = previousItems + (
                data.entityConnection?.singleField?.pinotEntityConnection?.getItems() ?: emptyList()
                ).mapIndexedNotNull { index, edge ->
                edge.node?.entity?.let { entity ->
                    val absoluteRow = previousItems.size + index
                    ServerElementEntityFactory.create(entity, this, absoluteRow)
                }
            }

        /**
         * Field order matches the constructor, with endCursor and previousItems last before the
         * closing parenthesis.
         */
        override fun toString(): String = buildString {
            append(toStringPrefix)
            append(data)
            append(requestIdLabel)
            append(requestId)
            append(rowLabel)
            append(row)
            append(sectionEdgeIdLabel)
            append(sectionEdgeId)
            append(trackingIdLabel)
            append(trackingId)
            append(endCursorLabel)
            append(endCursor)
            append(previousItemsLabel)
            append(previousItems)
            append(')')
        }


    }

    /**
     * Third paged variant. Its new page comes from the layout data's entity connection, which is
     * the last fallback in the interface's connection lookup.
     */
    data class ServerElementSectionWithItemsC(
        override val data: PageData,
        override val requestId: String?,
        override val row: Int,
        override val sectionEdgeId: String,
        override val trackingId: Int?,
        override val endCursor: String? = null,
        val previousItems: List<ServerElementEntityData> = emptyList()
    ) : ServerElementSectionData, PagedSectionData {
        companion object {
            private lateinit var previousItemsMessage: String
            private lateinit var sectionEdgeIdLabel: String
            private lateinit var dataMessage: String
            private lateinit var sectionEdgeIdMessage: String
            private lateinit var requestIdLabel: String
            private lateinit var previousItemsLabel: String
            private lateinit var endCursorLabel: String
            private lateinit var trackingIdLabel: String
            private lateinit var toStringPrefix: String
            private lateinit var rowLabel: String
            @JvmField
            var cipherTable: CharArray? = null
            @JvmField
            var scrambleState = 1111
            init {
                initStrings(false)
            }

            // Decodes an XOR-masked string literal using a lazily built key table
            @JvmStatic
            fun decryptString(s: String): String {
                if (cipherTable == null) {
                    cipherTable = CharArray(32767)
                    var state = 3
                    for (i in 0..32766) {
                        // Uses 115 as the added constant; the rest of decryptString matches its
                        // siblings.
                        state = (state + (i xor state) + 115) % 63
                        cipherTable!![i] = state.toChar()
                    }
                }
                val result = CharArray(s.length)
                val chars = s.toCharArray()
                for (i in s.indices) {
                    result[i] = (result[i].code + (chars[i].code xor cipherTable!![i].code)).toChar()
                }
                return String(result)
            }

            @JvmStatic
            fun initStrings(dummy: Boolean) {
                if (dummy) {
                    initStrings(false)
                }
                previousItemsMessage = decryptString("")
                sectionEdgeIdLabel = decryptString("")
                rowLabel = decryptString("")
                dataMessage = decryptString("")

                sectionEdgeIdMessage = decryptString("")
                requestIdLabel = decryptString("")
                previousItemsLabel = decryptString("")
                endCursorLabel = decryptString("")
                trackingIdLabel = decryptString("")
                toStringPrefix = decryptString("")
            }
        }

        /**
         * When layout data or its connection is null, the new page is empty and items is
         * previousItems unchanged. With 2 previous items and 4 edges that all have entities, rows
         * 2 through 5 are assigned.
         */
        val items: List<ServerElementEntityData> = previousItems + (data.layout?.data?.entityConnection?.getItems()
            ?: emptyList())
            .mapIndexedNotNull { index, edge ->
                edge.node?.entity?.let { entity ->
                    val absoluteRow = previousItems.size + index
                    val entityData = ServerElementEntityFactory.create(entity, this, absoluteRow)
                    // Scrambling block that is never entered while scrambleState keeps its initial value
                    if (scrambleState <= 1110) {
                        while (true) {
                            val current = scrambleState
                            when (current + 78) {
                                47 -> {
                                    while (true) {
                                        scrambleState = scrambleState xor 0x104f
                                    }
                                }
                                127 -> {
                                    scrambleState = (current shr 81) * 50 shr 57
                                    while (true) {
                                        scrambleState = scrambleState xor 0x104f
                                    }
                                }
                                197 -> {
                                    scrambleState = current * 88 + current + current
                                }
                                221 -> {
                                    while (true) {
                                        scrambleState = scrambleState * 118 % 125
                                    }
                                }
                            }
                        }
                    }
                    // The lambda's value is the factory result, so each edge with an entity
                    // contributes one element, in page order.
                    entityData
                }
            }

        /**
         * Output order matches ServerElementSectionWithItemsA and B; only the label strings come
         * from this class's own companion.
         */
        override fun toString(): String = buildString {
            append(toStringPrefix)
            append(data)
            append(requestIdLabel)
            append(requestId)
            append(rowLabel)
            append(row)
            append(sectionEdgeIdLabel)
            append(sectionEdgeId)
            append(trackingIdLabel)
            append(trackingId)
            append(endCursorLabel)
            append(endCursor)
            append(previousItemsLabel)
            append(previousItems)
            append(')')
        }


    }
}
