/*
 * Pairs a required entity id with optional artwork data, equal and hashed by both. Its string form
 * places the two values around labels decoded into companion fields at class initialization.
 */
package app.graphql2

class GlobalAsset(
  val unifiedEntityId: String,
  val artwork: UrlData?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GlobalAsset) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (artwork != other.artwork) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + unifiedEntityId.hashCode()
    // A null artwork contributes 0, so the hash is then 31 times the id's hash.
    result = 31 * result + artwork.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(assetSuffix)
    sb.append(unifiedEntityId)
    sb.append(assetPrefix)
    // StringBuilder.append writes a null artwork as the text null.
    sb.append(artwork)
    sb.append(')')
    return sb.toString()
  }


  companion object {
    lateinit var assetPrefix: String
    lateinit var assetIdSeparator: String
    lateinit var assetSuffix: String

    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) initStrings(false)
      assetPrefix = UserSummary.decodeString("")
      assetIdSeparator = UserSummary.decodeString("")
      assetSuffix = UserSummary.decodeString("")
    }
  }
}
