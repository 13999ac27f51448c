/*
 * Holds one fragment's data as six values, with value-based equality, hashing and a text form.
 * equals and hashCode read the same six fields, so equal objects hash alike. toString joins the
 * fields with label pieces kept in the companion, and the companion's init block fills those
 * pieces by calling initStrings when the class loads.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class ItemDetails(
        val name: String,
        val title: String,
        val description: String?,
        val owner: TrackFeature?,
        val category: TypenameFragmentHolder?,
        val source: PageConnection?
) : Fragment.Data {
    /**
     * Two objects are equal only when all six fields match, and nullable fields count as equal
     * when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemDetails) return false

        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (owner != other.owner) return false
        if (category != other.category) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Combines the fields in declaration order with the usual 31 multiplier. A null field adds 0,
     * so a null description leaves the running value simply multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields print as the text "null". The labels are lateinit, so they must have been
     * assigned by initStrings before this runs.
     */
    override fun toString(): String {
        return "$labelPrefix$name$labelFifth$title$labelSeventh$description" +
                "$labelThird$owner$labelFourth$category$labelFirst$source)"
    }

    companion object {
        lateinit var labelFirst: String
        lateinit var labelSecond: String
        lateinit var labelThird: String
        lateinit var labelFourth: String
        lateinit var labelFifth: String
        lateinit var labelSixth: String
        lateinit var labelSeventh: String
        lateinit var labelPrefix: String

        // Decodes the text pieces used by toString()
        @JvmStatic
        fun initStrings(enabled: Boolean) {
            if (enabled) {
                initStrings(false)
            }
            labelFirst = IdAdapter.decryptString("")
            labelSecond = IdAdapter.decryptString("")
            labelThird = IdAdapter.decryptString("")
            labelFourth = IdAdapter.decryptString("")
            labelFifth = IdAdapter.decryptString("")
            labelSixth = IdAdapter.decryptString("")
            labelSeventh = IdAdapter.decryptString("")
            labelPrefix = IdAdapter.decryptString("")
        }

        init {
            initStrings(false)
        }
    }
}
