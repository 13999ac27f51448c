/*
 * Apollo fragment data pairing a name with an optional achievement and a required status. The
 * three fields drive equals and hashCode in declaration order. When achievement is null, hashCode
 * also consults debugSeed, a companion field shared by all instances. toString places the values
 * after companion labels that initStrings sets on companion initialization, and the two check
 * labels it assigns are never read by toString.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class SummaryFragment(
  val name: String,
  val achievement: AchievementRef?,
  val status: AchievementStatusRef,
) : Fragment.Data {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is SummaryFragment) return false
    if (name != o.name) return false
    if (achievement != o.achievement) return false
    if (status != o.status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    val achievementHash: Int
    if (achievement == null) {
      // Never leaves this loop once the seed differs from its initial value.
      if ((debugSeed xor 0x5C0) != 0) {
        while (true) {
          val seed = debugSeed
          if (seed + 26 != 60) continue
          debugSeed = seed xor 0x66A
        }
      }
      // A null achievement adds 0, so the final hash is 961 times the name hash plus the status
      // hash, with Int overflow.
      achievementHash = 0
    } else {
      achievementHash = achievement.hashCode()
    }
    result = 31 * result + achievementHash
    result = 31 * result + (status.hashCode())
    return result
  }

  override fun toString(): String = StringBuilder().append(prefix).append(name).append(achievementLabel).append(achievement).append(statusLabel).append(status).append(')').toString()

  companion object {
    lateinit var prefix: String
    lateinit var achievementLabel: String
    lateinit var statusLabel: String
    lateinit var nameCheckLabel: String
    lateinit var statusCheckLabel: String
    @JvmField var debugSeed = 0x5C0

    @JvmStatic
    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      statusCheckLabel = IdAdapter.decryptString("")
      statusLabel = IdAdapter.decryptString("")
      nameCheckLabel = IdAdapter.decryptString("")
      prefix = IdAdapter.decryptString("")
      achievementLabel = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
