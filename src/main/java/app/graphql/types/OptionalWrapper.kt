/*
 * Wraps one Optional.Present value with value equality, a matching hash and a labelled text form.
 * The label is a companion lateinit that initLabels sets during companion initialization.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

class OptionalWrapper(
  `value`: Optional.Present<*>
) {
  /**
   * Stored under the wider type Optional<*>, but the constructor accepts only Present, so this
   * field never holds Absent.
   */
  val `value`: Optional<*> = `value`

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OptionalWrapper) return false
    if (this.`value` != other.`value`) return false
    return true
  }

  override fun hashCode(): Int = `value`.hashCode()

  override fun toString(): String = StringBuilder(valueLabel).append(`value`).append(')').toString()

  companion object {
    lateinit var valueLabel: String

    lateinit var valueParamName: String

    init {
      initLabels(false)
    }

    /**
     * Decodes the label strings; with [reload] set they are decoded twice.
     */
    @JvmStatic
    fun initLabels(reload: Boolean) {
      if (reload) {
        initLabels(false)
      }
      valueLabel = StringDecoder.decode("")
      valueParamName = StringDecoder.decode("")
    }
  }
}
