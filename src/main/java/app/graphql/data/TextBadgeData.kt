/*
 * Fragment data made of a required title, an optional subtitle and a required badge node, with
 * value equality and hashing over all three in declaration order.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class TextBadgeData(
    val title: String,
    val subtitle: String?,
    val badge: AnyActionNode,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBadgeData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (badge != other.badge) return false
        return true
    }

    override fun hashCode(): Int {
        // Title and badge are non-null and hashed directly; only subtitle needs the ?: 0 fallback,
        // so a null subtitle still changes the result through the later multiplication by 31.
        var result = title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + badge.hashCode()
        return result
    }

    /**
     * Output starts with the companion string toStringSuffix and places toStringPrefix and
     * secondName between fields; a null subtitle is appended as the text null rather than skipped.
     */
    override fun toString(): String = buildString {
        append(toStringSuffix)
        append(title)
        append(toStringPrefix)
        append(subtitle)
        append(secondName)
        append(badge)
        append(')')
    }


    companion object {
        private lateinit var firstName: String
        private lateinit var toStringPrefix: String
        private lateinit var secondName: String
        private lateinit var toStringSuffix: String
        private lateinit var badgeName: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            firstName = IdAdapter.decryptString("");
            toStringPrefix = IdAdapter.decryptString("");
            secondName = IdAdapter.decryptString("");
            toStringSuffix = IdAdapter.decryptString("");
            badgeName = IdAdapter.decryptString("");

        }
    }}
