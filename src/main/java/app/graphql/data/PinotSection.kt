/*
 * Models a section that has a type name plus up to three optional treatment objects, with equality
 * over all four fields. hashCode mixes the typename, the standard treatment's text, the whole
 * multi-headline treatment and the billboard treatment's title. This still agrees with equals,
 * because equal fields give equal parts. toString builds its text from label strings that the
 * companion sets once, when it is first used.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
@Suppress("LocalVariableName")
class PinotSection(
  val typename: String,
  val standardTreatment: TextFragmentData?,
  val multiHeadlineTreatment: FieldsFragment?,
  val billboardTreatment: TitleData?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSection) return false
    if (typename != other.typename) return false
    if (standardTreatment != other.standardTreatment) return false
    if (multiHeadlineTreatment != other.multiHeadlineTreatment) return false
    if (billboardTreatment != other.billboardTreatment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // Only the text is hashed here. Two sections whose standard treatments differ elsewhere, but
    // share the text and all other fields, get the same hash yet compare unequal.
    result = 31 * result + (standardTreatment?.text?.hashCode() ?: 0)
    result = 31 * result + (multiHeadlineTreatment?.hashCode() ?: 0)
    result = 31 * result + (billboardTreatment?.title?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    StringBuilder(toStringPrefix).append(typename).append(billboardLabel).append(standardTreatment).append(multiHeadlineLabel).append(multiHeadlineTreatment).append(standardLabel).append(billboardTreatment).append(')').toString()
  companion object {
    var stateCounter: Int = 3449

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
