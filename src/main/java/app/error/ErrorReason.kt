/*
 * Models an error as a value with an optional reason and an optional localized message. Equality
 * and hashing cover both fields. toString uses prefix and suffix strings that the companion
 * assigns when the class loads.
 */
package app.error

import androidx.compose.runtime.internal.StabilityInferred
import text.ToStringHelper

@StabilityInferred(parameters = 1)
class ErrorReason(
    val reason: String?,
    val localizedMessage: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorReason) {
            return false
        }
        if (reason != other.reason) {
            return false
        }
        if (localizedMessage != other.localizedMessage) {
            return false
        }
        return true
    }

    /**
     * Either field counts as 0 when it is null. So two instances whose fields are both null hash
     * to 0 and also compare equal.
     */
    override fun hashCode(): Int {
        val result = (reason?.hashCode() ?: 0) * 31
        return result + (localizedMessage?.hashCode() ?: 0)
    }

    override fun toString(): String =
        ToStringHelper.appendAndClose(
            StringBuilder(toStringPrefix).append(reason).append(toStringSuffix),
            localizedMessage,
            ')',
        )

    companion object {

        lateinit var toStringPrefix: String

        lateinit var toStringSuffix: String

        init {
            initStrings(initializing = false)
        }

        // Assigns the two strings that toString reads. It is called once with false from init.
        private fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            // Decode string constants
            toStringPrefix = StringDecoder.decodeString("")
            toStringSuffix = StringDecoder.decodeString("")
        }
    }
}
