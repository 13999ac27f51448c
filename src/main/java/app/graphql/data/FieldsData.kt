/*
 * Holds one fragment's result fields as an immutable Apollo Fragment.Data value and prints them in
 * toString by placing label strings from the companion between the values. The companion's init
 * block fills every label through IdAdapter.decryptString when the companion is first used.
 * Reading a label from toString touches the companion, so the labels are set before they are read.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

data class FieldsData(
  val title: String,
  val slug: String,
  val content: Any?,
  val url: String,
  val extra: Any?,
  val image: Any?,
  val rating: Int?,
) : Fragment.Data {

  /**
   * The chain decides which label goes before which value, not the label names: ratingLabel comes
   * before title, extraLabel before slug, and the fixed ')' ends the text.
   */
  override fun toString(): String = StringBuilder(ratingLabel).append(title).append(extraLabel).append(slug).append(closingLabel).append(content).append(urlLabel).append(url).append(titleLabel).append(extra).append(contentLabel).append(image).append(typeLabel).append(rating).append(')').toString()

  companion object {
    init {
        initLabels(false)
    }

    @JvmStatic
    fun initLabels(again: Boolean) {
        // When again is true, the whole pass runs twice, once in the nested call and once below.
        // The nested call passes false, so it never goes more than one level deep.
        if (again) initLabels(false)

        closingLabel = IdAdapter.decryptString("")
        titleLabel = IdAdapter.decryptString("")
        slugLabel = IdAdapter.decryptString("")
        imageLabel = IdAdapter.decryptString("")
        extraLabel = IdAdapter.decryptString("")
        contentLabel = IdAdapter.decryptString("")
        typeLabel = IdAdapter.decryptString("")
        ratingLabel = IdAdapter.decryptString("")
        descriptionLabel = IdAdapter.decryptString("")
        urlLabel = IdAdapter.decryptString("")
    }

    lateinit var urlLabel: String
    lateinit var extraLabel: String
    lateinit var imageLabel: String
    lateinit var ratingLabel: String
    lateinit var typeLabel: String
    lateinit var descriptionLabel: String
    lateinit var closingLabel: String
    lateinit var titleLabel: String
    lateinit var contentLabel: String
    lateinit var slugLabel: String
  }
}
