/*
 * Wraps a single nullable success flag with value equality, so true, false and unset are three
 * distinct states.
 */
package app.graphql2

public class SuccessResult2(
    public val success: Boolean?
) {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SuccessResult2) return false
      if (success != other.success) return false
      return true
    }

    /**
     * Null hashes to 0, which is distinct from the Boolean hashes of true and false.
     */
    public override fun hashCode(): Int = success?.hashCode() ?: 0

    public override fun toString(): String =
        """$successText$success)"""

    public companion object {
        // Label used by toString()
        private val successText: String = UserSummary.decodeString("")
    }
}
