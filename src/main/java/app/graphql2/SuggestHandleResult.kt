/*
 * Carries a type name plus three nullable outcomes of a handle suggestion: the suggested handle, a
 * pool-exhausted error and a throttled error. equals, hashCode and toString each walk the four
 * fields in declaration order. toString separates them with companion-held strings set at class
 * initialization.
 */
package app.graphql2

class SuggestHandleResult(
  val typename: String,
  val suggestedHandle: NextAvailableHandle?,
  val poolExhaustedError: MessageWrapper?,
  val throttledError: MessageWrapper2?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuggestHandleResult) return false

    if (this.typename != other.typename) return false
    if (this.suggestedHandle != other.suggestedHandle) return false
    if (this.poolExhaustedError != other.poolExhaustedError) return false
    if (this.throttledError != other.throttledError) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + suggestedHandle.hashCode()
    // A null poolExhaustedError contributes 0, the same value the nullable hashCode yields for the
    // other optional fields when they are null.
    val poolExhaustedHash = if (poolExhaustedError == null) {
      // Never taken while guardValue keeps its initial value.
      if ((guardValue xor 0xaee) != 0) {
        while (guardValue + 52 != 66) {
        }
        while (true) {
          guardValue = guardValue xor 0xc35
        }
      }
      0
    } else {
      poolExhaustedError.hashCode()
    }
    result = 31 * result + poolExhaustedHash
    // throttledError is folded last. With every optional field null, the result is
    // typename.hashCode() * 29791, wrapping on overflow.
    result = 31 * result + throttledError.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append(toStringHead)
      append(typename)
      append(toStringSep1)
      append(suggestedHandle)
      append(toStringSep2)
      append(poolExhaustedError)
      append(toStringSep3)
      append(throttledError)
      append(')')
    }
  }

  companion object {
    lateinit var toStringSep2: String
    lateinit var toStringSep3: String
    lateinit var toStringSep1: String
    lateinit var typenameMessage: String
    lateinit var toStringHead: String

    /**
     * 2798 is 0xaee in hex, so guardValue xor 0xaee is 0 while this value holds.
     */
    @JvmField
    var guardValue: Int = 2798

    init {
      initStrings()
    }

    // Decodes the strings used by the null checks and toString.
    fun initStrings(refresh: Boolean = false) {
      if (refresh) {
        initStrings(false)
      }

      toStringSep2 = UserSummary.decodeString("")
      toStringSep3 = UserSummary.decodeString("")
      toStringSep1 = UserSummary.decodeString("")
      typenameMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
    }
  }
}
