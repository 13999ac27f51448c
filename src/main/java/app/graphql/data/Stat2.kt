/*
 * Holds one stat as a definition name with its own value and an aggregated value, compared and
 * hashed on all three fields. toString starts with a companion label and places the other
 * companion strings between the fields. Those strings must be set first, which the companion's
 * init block does on first access.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class Stat2(
  val statDefinitionName: String,
  val statValue: Int,
  val aggregatedStatValue: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Stat2) return false
    if (statDefinitionName != other.statDefinitionName) return false
    if (statValue != other.statValue) return false
    if (aggregatedStatValue != other.aggregatedStatValue) return false
    return true
  }

  override fun hashCode(): Int {
    var result = statDefinitionName.hashCode()
    // Uses the usual multiply-by-31 combination. With a name hash h, a value of 2 and an aggregate
    // of 5, the result is (31*h + 2)*31 + 5, and Int overflow wraps silently.
    result = 31 * result + (statValue.hashCode())
    result = 31 * result + (aggregatedStatValue.hashCode())
    return result
  }

  override fun toString(): String =
    StringBuilder(statNameLabel).append(statDefinitionName).append(toStringPrefix).append(statValue).append(statValueLabel).append(aggregatedStatValue).append(')').toString()
  companion object {

    lateinit var toStringPrefix: String

    lateinit var statValueLabel: String

    lateinit var statNameParamName: String

    lateinit var statNameLabel: String

    init {
      initStrings(false)
    }

    @Suppress(
      "KotlinConstantConditions",
      "RedundantSuppression",
      "SyntaxError",
    ) fun initStrings(islets: Boolean) {
      if (islets) {
        initStrings(false)
      }
      toStringPrefix = IdAdapter.decryptString("")

      statValueLabel = IdAdapter.decryptString("")

      statNameParamName = IdAdapter.decryptString("")

      statNameLabel = IdAdapter.decryptString("")	}
  }
}
