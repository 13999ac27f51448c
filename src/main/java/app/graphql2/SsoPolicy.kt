/*
 * Carries single sign-on settings as three nullable flags and a nullable list of revoked app
 * packages. toString writes the prefix and the flags, each followed by a separator, into one
 * builder. It then passes that builder, the list and a closing parenthesis to ListCodec.appendList
 * to produce the final text.
 */
package app.graphql2

import app.format.ListCodec

public data class SsoPolicy(
  public val isDeviceIdTokenDisabled: Boolean?,
  public val isSharedLogoutDisabled: Boolean?,
  public val isSsoDisabled: Boolean?,
  public val ssoRevokedAppPackages: List<String?>?
) {
  public override fun toString(): String = ListCodec.appendList(
    StringBuilder(prefix).append(isDeviceIdTokenDisabled).append(separator3)
      .append(isSharedLogoutDisabled).append(separator1)
      .append(isSsoDisabled).append(separator2),
    ssoRevokedAppPackages,
    ')'
  )

  public companion object {
    public lateinit var prefix: String

    public lateinit var separator1: String

    public lateinit var separator2: String

    public lateinit var separator3: String

    init {
      initStrings(false)
    }

    // Decodes the text used by toString.
    @JvmStatic
    public fun initStrings(reinit: Boolean) {
      // A true flag first runs one nested pass with false, which stops the recursion, so every
      // field is assigned twice.
      if (reinit) {
        initStrings(false)
      }
      prefix = UserSummary.decodeString("")
      separator1 = UserSummary.decodeString("")
      separator2 = UserSummary.decodeString("")
      separator3 = UserSummary.decodeString("")
    }
  }
}
