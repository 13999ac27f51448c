/*
 * Holds a name, an optional Connection and a required PromoBanner as an Apollo Fragment.Data
 * value. toString joins them with three companion labels. The companion's init block loads all
 * five labels through IdAdapter.decryptString when the companion is first used.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

data class ThreeFieldData(
  val name: String,
  val details: Connection?,
  val info: PromoBanner,
) : Fragment.Data {

  override fun toString(): String = StringBuilder(typeLabel).append(name).append(fieldSeparator).append(details).append(fieldSuffix).append(info).append(')').toString()

  companion object {
    init {
        initLabels(false)
    }

    @JvmStatic
    fun initLabels(again: Boolean) {
        // With again true, the assignments run twice, first in the nested call with false and then
        // here.
        if (again) initLabels(false)

        messageA = IdAdapter.decryptString("")
        messageB = IdAdapter.decryptString("")
        fieldSeparator = IdAdapter.decryptString("")
        fieldSuffix = IdAdapter.decryptString("")
        typeLabel = IdAdapter.decryptString("")
    }

    lateinit var typeLabel: String
    lateinit var messageB: String
    lateinit var fieldSeparator: String
    lateinit var fieldSuffix: String
    lateinit var messageA: String
  }
}
