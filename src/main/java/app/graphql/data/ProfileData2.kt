/*
 * Fragment data for a profile with twelve optional fields, from owner and status to lists of tags,
 * links and notes. equals compares every field in declaration order and stops at the first
 * mismatch. hashCode folds the same fields in the same order with a multiplier of 31, using 0 for
 * each null field, so equal instances hash alike. toString interleaves the values with twelve
 * labels that the companion sets on first access, and the companion's shared seed is read only in
 * the null branches for owner and count.
 */
package app.graphql.data

import app.graphql.types.ProfileStatus
import com.apollographql.apollo3.api.Fragment

class ProfileData2(
    val owner: Evidence?,
    val status: ProfileStatus?,
    val title: String?,
    val items: List<String>?,
    val summary: String?,
    val count: Int?,
    val author: Tagline?,
    val detail: NamedValue?,
    val media: GameModeInfo?,
    val tags: List<KeyUrlPair>?,
    val links: List<UrlPair>?,
    val notes: List<GameCardData?>?
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileData2) return false

        if (owner != other.owner) return false
        if (status != other.status) return false
        if (title != other.title) return false
        // Lists compare element by element in order, so the same strings in another order are
        // unequal.
        if (items != other.items) return false
        if (summary != other.summary) return false
        if (count != other.count) return false
        if (author != other.author) return false
        if (detail != other.detail) return false
        if (media != other.media) return false
        if (tags != other.tags) return false
        if (links != other.links) return false
        // notes may hold null entries; list equality treats two nulls at the same position as
        // equal.
        if (notes != other.notes) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: with owner null and status hashing to 5, result goes from 0 to 31 * 0 + 5 = 5
        // before title is folded in.
        var result = if (owner == null) {
            // Guard that stays off while seed keeps its initial value
            if ((seed xor 0xe2e) != 0) {
                while (true) {
                    val current = seed
                    val shifted = current + 26
                    if (shifted != 21) {
                        if (shifted != 105) continue
                        seed = ((current shr 99) % 48) shr 44
                    }
                    seed = ((seed % 63) shr 15) xor 0x52d
                }
            }
            0
        } else {
            owner.hashCode()
        }
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        // Int.hashCode is the value itself, so a count of 7 adds 7 after the multiply.
        result = 31 * result + (if (count == null) {
            // Guard that stays off while seed keeps its initial value
            if (seed <= 3629) {
                while (seed + 156 != 85) {}
                while (true) {
                    seed = (seed shr 73) % 11
                }
            }
            0
        } else {
            count.hashCode()
        })
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        // The repeated multiply by 31 can overflow; Int arithmetic wraps around without error, so
        // large results may be negative.
        result = 31 * result + (notes?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields print as the text null through string concatenation, and lists print through
     * their own toString.
     */
    override fun toString(): String = labelT + owner + labelO + status + labelW + title + labelQ + items + labelU + summary + labelS + count + labelR + author + labelM + detail + labelV + media + labelP + tags + labelX + links + labelN + notes + ')'

    companion object {
        /**
         * Starts at 3630, which is 0xe2e and is above 3629, so neither guarded block in hashCode
         * runs while this value is kept.
         */
        var seed = 3630
        lateinit var labelT: String
lateinit var labelO: String
lateinit var labelW: String
lateinit var labelQ: String
lateinit var labelU: String
lateinit var labelS: String
lateinit var labelR: String
lateinit var labelM: String
lateinit var labelV: String
lateinit var labelP: String
lateinit var labelX: String
lateinit var labelN: String
        /**
         * Runs on first use of the companion, so the labels are set before toString reads them;
         * reading a lateinit label earlier would throw.
         */
        init {
            initLabels()
        }
        /**
         * Passing true first runs the default call and then assigns every label a second time; the
         * init block uses the default, so each label is set once.
         */
        fun initLabels(obfuscationEnabled: Boolean = false) {
            if(obfuscationEnabled){
                initLabels()
            }

labelT = IdAdapter.decryptString("")
labelO = IdAdapter.decryptString("")
labelW = IdAdapter.decryptString("")
labelQ = IdAdapter.decryptString("")
labelU = IdAdapter.decryptString("")
labelS = IdAdapter.decryptString("")
labelR = IdAdapter.decryptString("")
labelM = IdAdapter.decryptString("")
labelV = IdAdapter.decryptString("")
labelP = IdAdapter.decryptString("")
labelX = IdAdapter.decryptString("")
labelN = IdAdapter.decryptString("")
        }
    }
    
}
