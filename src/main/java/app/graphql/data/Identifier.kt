/*
 * Wraps a single required string and bases equality, hashing and toString on it alone. The
 * companion decodes the toString prefix and a second message string when it is first initialized.
 */
package app.graphql.data

class Identifier(
    val identifierValue: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Identifier) return false

    if (this.identifierValue != other.identifierValue) return false

    return true
  }

  override fun hashCode(): Int = identifierValue.hashCode()

  override fun toString(): String = "$toStringPrefix$identifierValue)"

  companion object {
    
    lateinit var toStringPrefix: String
    lateinit var nullIdentifierMessage: String

    init {
      initStrings()
    }

    // Decodes the strings used by toString.
    fun initStrings(initialized: Boolean = false) {
        // A true argument triggers one extra pass through the assignments before this one.
        if(initialized) {
          initStrings()
        }

        toStringPrefix = IdAdapter.decryptString("")
        nullIdentifierMessage = IdAdapter.decryptString("")
    
    }  
  }
}
