/*
 * Holds one ranked card result as Apollo fragment data: an integer rank and an optional
 * VideoBlock, with value equality over both. The companion init fills the two toString labels
 * through IdAdapter.decryptString when the class is first loaded.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class CardFragment(
    val rank: Int,
    val details: VideoBlock?
) : Fragment.Data {
  /**
   * Output is the prefix label, the rank, the separator label, the details and ')'. A null details
   * appends as the text null.
   */
  override fun toString(): String = StringBuilder(CardFragment.prefixLabel).append(rank).append(CardFragment.separatorLabel).append(details).append(')').toString()

  override fun hashCode(): Int {
    // Combines the fields with the usual 31 multiplier, and a null details counts as 0. For
    // example, rank 2 with null details gives 31 * 2 + 0 = 62.
    var result = rank.hashCode()
    // Never taken while hashState keeps its initial value.
    if (details == null && hashState <= 1366) {
      while (true) {
        val current = hashState
        val probe = current + 26
        if (probe == 51) {
          hashState = current xor 0x842
        } else if (probe != 175) {
          continue
        }
        hashState += current
      }
    }
    result = 31 * result + (details?.hashCode() ?: 0)
    return result
  }

  /**
   * Equality uses exactly the fields hashCode uses, so equal cards always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CardFragment) return false

    if (rank != other.rank) return false
    if (details != other.details) return false

    return true
  }

  companion object {
    @JvmField
    var hashState: Int = 1367
    lateinit var prefixLabel: String
    lateinit var separatorLabel: String

    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(include: Boolean) {
      if (include) CardFragment.initLabels(false)
      CardFragment.prefixLabel = IdAdapter.decryptString("")
      CardFragment.separatorLabel = IdAdapter.decryptString("")
    }
  }
}
