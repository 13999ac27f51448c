/*
 * Wraps one identifier string and prints it as a prefix, the identifier and a closing parenthesis.
 * The prefix and separator are filled from IdAdapter.decryptString when the companion loads.
 */
package app.graphql.data

import text.ToStringHelper

data class IdentifierHolder(val identifier: String) {
  companion object {
    lateinit var prefix: String

    lateinit var separator: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(recurse: Boolean) {
      if (recurse) {
        initStrings(false)
      }

      prefix = IdAdapter.decryptString("")

      separator = IdAdapter.decryptString("")
    }
  }

  override fun toString(): String {
    return ToStringHelper.appendAndClose(StringBuilder(prefix), identifier, ')')
  }
}
