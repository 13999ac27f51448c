/*
 * Holds a typename, a request id and an optional tracking-info object, compared field by field.
 * toString interleaves these values with labels stored in the companion object, which sets them in
 * its init block when it first loads.
 */
package app.graphql.data

public class PageTrackingRef(
  public val __typename: String,
  public val requestId: String,
  public val onPinotGamesSdkPageTrackingInfo: GameEntityRef?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageTrackingRef) return false
    if (__typename != other.__typename) return false
    if (requestId != other.requestId) return false
    if (onPinotGamesSdkPageTrackingInfo != other.onPinotGamesSdkPageTrackingInfo) return false

    return true
  }

  public override fun hashCode(): Int {
    // The hash folds fields in declaration order; for a typename hash of 2, a requestId hash of 5
    // and null info it is (2*31+5)*31+0 = 2077.
    var result = __typename.hashCode() * 31
    result = requestId.hashCode() + result
    result = result * 31
    // A null tracking-info object contributes 0.
    result += onPinotGamesSdkPageTrackingInfo?.hashCode() ?: 0
    return result
  }

  public override fun toString(): String = buildString {
    append(toStringPrefix)
    append(__typename)
    append(typenameLabel)
    append(requestId)
    append(trackingInfoLabel)
    append(onPinotGamesSdkPageTrackingInfo)
    append(')')
  }

  public companion object {
    public lateinit var toStringPrefix: String

    public lateinit var typenameLabel: String

    public lateinit var trackingInfoLabel: String

    init {
      initStrings()
    }

    /**
     * Called once from init; passing repeat only runs the three assignments a second time.
     */
    public fun initStrings(repeat: Boolean = false): Unit {
      if (repeat) {
        initStrings()
      }
      toStringPrefix = IdAdapter.decryptString("")
      typenameLabel = IdAdapter.decryptString("")
      trackingInfoLabel = IdAdapter.decryptString("")
    }
  }
}
