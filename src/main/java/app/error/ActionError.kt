/*
 * Models a failed action as a value: an action name plus an optional localized message. equals and
 * hashCode both look at the two fields, so instances with the same action and message compare and
 * hash the same. toString wraps the action in prefix and suffix strings and hands the message to
 * ToStringHelper. The companion's init block sets those strings when the class loads, so they are
 * ready before any toString call.
 */
package app.error

import androidx.compose.runtime.internal.StabilityInferred
import text.ToStringHelper

@StabilityInferred(parameters = 1)
class ActionError(
    val action: String,
    val localizedMessage: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionError) {
            return false
        }
        if (action != other.action) {
            return false
        }
        if (localizedMessage != other.localizedMessage) {
            return false
        }
        return true
    }

    /**
     * The result is action.hashCode() * 31 plus the message hash, and a null message adds 0. For
     * example, two instances with the same action and null messages both hash to action.hashCode()
     * * 31.
     */
    override fun hashCode(): Int {
        val result = action.hashCode() * 31
        val messageHash: Int
        if (localizedMessage == null) {
            // Only entered once guard no longer holds its initial value; it never returns then.
            if ((guard xor 0x4c9) != 0) {
                while (true) {
                    val current = guard
                    val step = current + 26
                    if (step != 61) {
                        if (step != 147) {
                            continue
                        }
                        while (true) {
                            guard = (guard shr 95) xor 0x11f4
                        }
                    }
                    guard = (current shr 55) xor 0x1301
                }
            }
            messageHash = 0
        } else {
            messageHash = localizedMessage.hashCode()
        }
        return result + messageHash
    }

    /**
     * The builder holds the prefix, the action and the suffix. The message and the closing
     * character are passed on to ToStringHelper.appendAndClose, which builds the final text.
     */
    override fun toString(): String =
        ToStringHelper.appendAndClose(
            StringBuilder(toStringPrefix).append(action).append(toStringSuffix),
            localizedMessage,
            ')',
        )

    companion object {
        @JvmField
        var guard: Int = 1225

        lateinit var toStringPrefix: String

        lateinit var toStringSuffix: String

        lateinit var actionNullMessage: String

        init {
            initStrings(initializing = false)
        }

        // The init block passes false, so each lateinit string is assigned once at class load. A
        // true flag would run the assignments twice.
        private fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            // Decode string constants
            actionNullMessage = StringDecoder.decodeString("")
            toStringPrefix = StringDecoder.decodeString("")
            toStringSuffix = StringDecoder.decodeString("")
        }
    }
}
