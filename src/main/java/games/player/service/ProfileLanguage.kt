/*
 * Pairs a language string with a profile GUID, with equality and hashing over both fields and a
 * toString built from mutable companion strings.
 */
package games.player.service

import strings.StringDecoder as SessionContinuation

/**
 * A persisted language value for the profile identified by [profileGuid].
 */
class ProfileLanguage(
  val languageSetTo: String,
  val profileGuid: String,
) {

  companion object {

    @JvmField
    var languagePrefix: String = SessionContinuation.decode("")

    @JvmField
    var separator: String = SessionContinuation.decode("")
  }

  /**
   * retryWithBackoff compares its cached instance with currentProfile through this equals, so an
   * equal replacement does not stop retries.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileLanguage) return false
    if (languageSetTo != other.languageSetTo) return false
    if (profileGuid != other.profileGuid) return false
    return true
  }

  /**
   * Field hashes of 2 and 5 give 31*2+5 = 67.
   */
  override fun hashCode(): Int {
    var result = languageSetTo.hashCode()
    result = 31 * result + profileGuid.hashCode()
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder(languagePrefix)
    builder.append(languageSetTo)
    builder.append(separator)
    builder.append(profileGuid)
    builder.append(')')
    return builder.toString()
  }

}
