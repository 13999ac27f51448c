/*
 * Holds one fragment result with a required typename and slug plus four optional fields, and gives
 * it value equality and a labelled text form. The companion fills its label strings through
 * IdAdapter.decryptString when the class is first initialised, so toString depends on that init
 * block having run before it reads them. equals, hashCode and toString all walk the six fields in
 * the same order.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class CardFragment2(
  val typename: String,
  val slug: String,
  val summary: String?,
  val payload: Any?,
  val media: TrackingInfoFragment?,
  val metrics: Connection2?,
) : Fragment.Data {

  companion object {
    lateinit var slugParamLabel: String

    lateinit var toStringPrefix: String

    lateinit var summaryLabel: String

    lateinit var payloadLabel: String

    lateinit var typenameParamLabel: String

    lateinit var slugLabel: String

    lateinit var metricsLabel: String

    lateinit var mediaLabel: String

    init {
      initStrings()
    }

    /**
     * With force set, it first runs the non-forced pass and then assigns every label a second
     * time, so both passes end with the same values.
     */
    fun initStrings(force: Boolean = false) {
      if (force) {
        initStrings()
      }
      slugParamLabel = IdAdapter.decryptString("")
      toStringPrefix = IdAdapter.decryptString("")
      summaryLabel = IdAdapter.decryptString("")
      payloadLabel = IdAdapter.decryptString("")
      typenameParamLabel = IdAdapter.decryptString("")
      slugLabel = IdAdapter.decryptString("")
      metricsLabel = IdAdapter.decryptString("")
      mediaLabel = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CardFragment2) return false

    if (typename != other.typename) return false
    if (slug != other.slug) return false
    if (summary != other.summary) return false
    if (payload != other.payload) return false
    if (media != other.media) return false
    if (metrics != other.metrics) return false

    return true
  }

  /**
   * Combines the same six fields that equals compares with the usual multiplier of 31, and a null
   * optional field contributes 0, so equal objects hash alike.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + slug.hashCode()
    result = 31 * result + (summary?.hashCode() ?: 0)
    result = 31 * result + (payload?.hashCode() ?: 0)
    result = 31 * result + (media?.hashCode() ?: 0)
    result = 31 * result + (metrics?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // The capacity is an estimate that sums every label and field length. It reserves 4 for each
    // null field because StringBuilder appends a null as the four characters null, and adds 1 for
    // the closing parenthesis.
    val str = StringBuilder(toStringPrefix.length + typename.length + slugLabel.length + slug.length +
            summaryLabel.length + (summary?.length ?: 4) + payloadLabel.length +
            (payload?.toString()?.length ?: 4) + mediaLabel.length + (media?.toString()?.length ?:
        4) + metricsLabel.length + (metrics?.toString()?.length ?: 4) + 1)
    str.append(toStringPrefix)
    str.append(typename)
    str.append(slugLabel)
    str.append(slug)
    str.append(summaryLabel)
    str.append(summary)
    str.append(payloadLabel)
    str.append(payload)
    str.append(mediaLabel)
    str.append(media)
    str.append(metricsLabel)
    str.append(metrics)
    str.append(')')
    return str.toString()
  }
}
