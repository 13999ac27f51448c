/*
 * Holds the data of an Apollo fragment: a type name and three optional treatments, implementing
 * Fragment.Data so it can serve as fragment data. equals and hashCode cover every field, treating
 * two null treatments as equal and hashing a null one as 0. toString builds its text from
 * companion label strings, which the companion init sets before first use.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

@Suppress("LocalVariableName")
class SectionFragment(
  val typename: String,
  val standardTreatment: CountedName?,
  val multiHeadlineTreatment: TypenameHolder2?,
  val billboardTreatment: TypenameHolder?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SectionFragment) return false
    if (typename != other.typename) return false
    if (standardTreatment != other.standardTreatment) return false
    if (multiHeadlineTreatment != other.multiHeadlineTreatment) return false
    if (billboardTreatment != other.billboardTreatment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (standardTreatment?.hashCode() ?: 0)
    result = 31 * result + (multiHeadlineTreatment?.hashCode() ?: 0)
    result = 31 * result + (billboardTreatment?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    StringBuilder(toStringPrefix).append(typename).append(multiHeadlineLabel).append(standardTreatment).append(billboardLabel).append(multiHeadlineTreatment).append(standardLabel).append(billboardTreatment).append(')').toString()
  companion object {
    lateinit var typenameParamName: String

    lateinit var standardLabel: String

    lateinit var multiHeadlineLabel: String

    lateinit var billboardLabel: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @Suppress(
      "KotlinConstantConditions",
      "RedundantSuppression",
      "SyntaxError",
    ) fun initStrings(islets: Boolean) {
      // With true, the method first calls itself with false and then assigns the same five strings
      // again, so both arguments end in the same state. The recursion stops because the inner call
      // passes false.
      if (islets) {
        initStrings(false)
      }
      typenameParamName = IdAdapter.decryptString("")

      standardLabel = IdAdapter.decryptString("")

      multiHeadlineLabel = IdAdapter.decryptString("")

      billboardLabel = IdAdapter.decryptString("")

      toStringPrefix = IdAdapter.decryptString("")	}
  }
}
