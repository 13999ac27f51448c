/*
 * A value holder for three nullable fields, with field-by-field equality and hashing. toString
 * joins the fields using a prefix and separator strings that the companion sets when the class
 * loads.
 */
package app.graphql.data

class DisplayOption(
    public val id: Int?,
    public val displayName: String?,
    public val isDisplayable: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayOption) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (isDisplayable != other.isDisplayable) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0. For example, id 2 with both other fields null gives 2*31*31 =
        // 1922.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (isDisplayable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(id)
        append(displayNameSeparator)
        append(displayName)
        append(isDisplayableSeparator)
        append(isDisplayable)
        append(')')
    }

    public companion object {
        public lateinit var toStringPrefix: String

        public lateinit var displayNameSeparator: String

        public lateinit var isDisplayableSeparator: String

        init {
            initConstants(false)
        }

        @JvmStatic
        public fun initConstants(lenient: Boolean = false) {
            if (lenient) {
                initConstants(false)
            }

            toStringPrefix = IdAdapter.decryptString("")
            displayNameSeparator = IdAdapter.decryptString("")
            isDisplayableSeparator = IdAdapter.decryptString("")
        }
    }
}
