/*
 * Models an alert fragment with optional title and body text, a category string, and optional
 * primary and secondary actions whose labels carry localized string data. Each nested type has its
 * own companion, which decodes its toString prefix and separators through
 * AlertFieldsLinkAdapter.decrypt in its init block. Those strings are therefore set when the class
 * is first initialized, before any toString reads them. The outer toString appends each child, so
 * printing an AlertFields prints every non-null nested value through that child's own toString.
 * Equality and hashing are written out over all five fields in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import app.graphql.data.SimpleFragmentData
import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Fragment

data class AlertFields(
    @JvmField val title: Title?,
    @JvmField val body: Body?,
    @JvmField val category: String?,
    @JvmField val primaryAction: PrimaryAction?,
    @JvmField val secondaryAction: SecondaryAction?,
) : Fragment.Data {

    companion object {
        /**
         * toString appends the separators in the order Four, Two, this unnumbered one, Three, not
         * by their names; each must be assigned by initStrings before first use.
         */
        private lateinit var toStringSeparator: String
        private lateinit var toStringSeparatorTwo: String
        private lateinit var toStringSeparatorThree: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparatorFour: String

        /**
         * Decodes the strings used by toString.
         */
        @JvmStatic
        fun initStrings(isCompanion: Boolean = false) {
            // Passing true decodes all five strings twice, once in the nested call and once below.
            if(isCompanion) {
                initStrings()
            }
            toStringSeparator = AlertFieldsLinkAdapter.decrypt("")
            toStringSeparatorTwo = AlertFieldsLinkAdapter.decrypt("")
            toStringSeparatorThree = AlertFieldsLinkAdapter.decrypt("")
            toStringPrefix = AlertFieldsLinkAdapter.decrypt("")
            toStringSeparatorFour = AlertFieldsLinkAdapter.decrypt("")
        }

        /**
         * Runs when the companion is first initialized, which happens before toString can read
         * these fields.
         */
        init {
            initStrings()
        }
    }

    /**
     * Compares field by field in declaration order and returns at the first mismatch; two
     * instances whose five fields are all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertFields) return false

        if (title != other.title) return false
        if (body != other.body) return false
        if (category != other.category) return false
        if (primaryAction != other.primaryAction) return false
        if (secondaryAction != other.secondaryAction) return false

        return true
    }

    /**
     * Folds with multiplier 31 and counts null as 0, in Int arithmetic that wraps on overflow; for
     * example, title hash 1 and body hash 2 with the rest null give 1, then 33, 1023, 31713 and
     * finally 983103.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (primaryAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryAction?.hashCode() ?: 0)
        return result
    }

    /**
     * The field values follow the prefix in declaration order, separated by Four, Two, the
     * unnumbered separator and Three, and end with a closing parenthesis; null fields print as
     * null.
     */
    override fun toString(): String = StringBuilder(toStringPrefix).apply {
        append(title)
        append(toStringSeparatorFour)
        append(body)
        append(toStringSeparatorTwo)
        append(category)
        append(toStringSeparator)
        append(primaryAction)
        append(toStringSeparatorThree)
        append(secondaryAction)
        append(')')
    }.toString()

    /**
     * Wraps the optional ButtonLabel of the secondary action; PrimaryAction holds a Label instead,
     * though both label types have the same fields.
     */
    @StabilityInferred(parameters = 1)
    data class SecondaryAction(
        val label: ButtonLabel?,
    ) {
        // Prints the prefix, the label or null, and a closing parenthesis.
        override fun toString(): String = StringBuilder(toStringPrefix).apply {
            append(label)
            append(')')
        }.toString()

        companion object {
            private lateinit var toStringPrefix: String

            init {
                initStrings()
            }

            @JvmStatic
            fun initStrings(isCompanion: Boolean = false) {
                // A true argument makes the prefix get decoded twice, first in the nested call and
                // then below.
                if(isCompanion) {
                    initStrings()
                }
                toStringPrefix = AlertFieldsLinkAdapter.decrypt("")
            }
        }

    }

    /**
     * Same shape as SecondaryAction, but its companion decodes its own prefix independently.
     */
    @StabilityInferred(parameters = 1)
    data class PrimaryAction(
        val label: Label?,
    ) {
        override fun toString(): String = StringBuilder(toStringPrefix).apply {
            append(label)
            append(')')
        }.toString()

        companion object {
            private lateinit var toStringPrefix: String

            init {
                initStrings()
            }

            @JvmStatic
            fun initStrings(isCompanion: Boolean = false) {
                if(isCompanion) {
                    initStrings()
                }
                toStringPrefix = AlertFieldsLinkAdapter.decrypt("")
            }
        }

    }

    /**
     * Label, ButtonLabel, Body and Title share one shape, a typename plus localized string data,
     * but each has its own companion and decoded strings, so a change to one toString leaves the
     * others as they are.
     */
    @StabilityInferred(parameters = 1)
    data class Label(
        val __typename: String,
        val localizedStringFields: SimpleFragmentData,
    ) {
        override fun toString(): String = StringBuilder(toStringPrefix).apply {
            append(__typename)
            append(toStringSeparator)
            append(localizedStringFields)
            append(')')
        }.toString()

        companion object {
            // All four are set together by initStrings, but toString reads only toStringPrefix and
            // toStringSeparator.
            private lateinit var typenameMessage: String
            private lateinit var localizedStringsMessage: String
            private lateinit var toStringPrefix: String
            private lateinit var toStringSeparator: String
            @JvmStatic
            fun initStrings(isCompanion: Boolean = false) {
                if(isCompanion) {
                    initStrings()
                }
                typenameMessage = AlertFieldsLinkAdapter.decrypt("")
                localizedStringsMessage = AlertFieldsLinkAdapter.decrypt("")
                toStringPrefix = AlertFieldsLinkAdapter.decrypt("")
                toStringSeparator = AlertFieldsLinkAdapter.decrypt("")
            }
            // Written after initStrings, but it still runs when the companion is initialized,
            // before any toString.
            init {
                initStrings()
            }
        }

    }

    @StabilityInferred(parameters = 1)
    data class ButtonLabel(
        val __typename: String,
        val localizedStringFields: SimpleFragmentData,
    ) {
        override fun toString(): String = StringBuilder(toStringPrefix).apply {
            append(__typename)
            append(toStringSeparator)
            append(localizedStringFields)
            append(')')
        }.toString()

        companion object {
            private lateinit var localizedStringsMessage: String
            private lateinit var typenameMessage: String
            private lateinit var toStringPrefix: String
            private lateinit var toStringSeparator: String
            @JvmStatic
            fun initStrings(isCompanion: Boolean = false) {
                if(isCompanion) {
                    initStrings()
                }
                // The same four decrypt calls as in Label, in a different order; each field still
                // gets its own call.
                localizedStringsMessage = AlertFieldsLinkAdapter.decrypt("")
                typenameMessage = AlertFieldsLinkAdapter.decrypt("")
                toStringPrefix = AlertFieldsLinkAdapter.decrypt("")
                toStringSeparator = AlertFieldsLinkAdapter.decrypt("")
            }
            init {
                initStrings()
            }
        }

    }

    @StabilityInferred(parameters = 1)
    data class Body(
        val __typename: String,
        val localizedStringFields: SimpleFragmentData,
    ) {
        /**
         * Same layout as Label and ButtonLabel: prefix, typename, separator, localized data, then
         * a closing parenthesis.
         */
        override fun toString(): String = StringBuilder(toStringPrefix).apply {
            append(__typename)
            append(toStringSeparator)
            append(localizedStringFields)
            append(')')
        }.toString()

        companion object {
            private lateinit var typenameMessage: String
            private lateinit var localizedStringsMessage: String
            private lateinit var toStringPrefix: String
            private lateinit var toStringSeparator: String
            @JvmStatic
            fun initStrings(isCompanion: Boolean = false) {
                if(isCompanion) {
                    initStrings()
                }
                typenameMessage = AlertFieldsLinkAdapter.decrypt("")
                localizedStringsMessage = AlertFieldsLinkAdapter.decrypt("")
                toStringPrefix = AlertFieldsLinkAdapter.decrypt("")
                toStringSeparator = AlertFieldsLinkAdapter.decrypt("")
            }

            init {
                initStrings()
            }
        }

    }

    @StabilityInferred(parameters = 1)
    data class Title(
        val __typename: String,
        val localizedStringFields: SimpleFragmentData,
    ) {
        /**
         * typename is non-null, so it prints as given, while the localized data prints through its
         * own toString.
         */
        override fun toString(): String = StringBuilder(toStringPrefix).apply {
            append(__typename)
            append(toStringSeparator)
            append(localizedStringFields)
            append(')')
        }.toString()

        companion object {
            private lateinit var typenameMessage: String
            private lateinit var localizedStringsMessage: String
            private lateinit var toStringPrefix: String
            private lateinit var toStringSeparator: String

            init {
                initStrings()
            }

            @JvmStatic
            fun initStrings(isCompanion: Boolean = false) {
                if(isCompanion) {
                    initStrings()
                }
                // Title's four strings are decoded here in the same order as Body's, one decrypt
                // call each.
                typenameMessage = AlertFieldsLinkAdapter.decrypt("")
                localizedStringsMessage = AlertFieldsLinkAdapter.decrypt("")
                toStringPrefix = AlertFieldsLinkAdapter.decrypt("")
                toStringSeparator = AlertFieldsLinkAdapter.decrypt("")
            }

        }
    }

}
