/*
 * Wraps one optional string argument, accepting only a present value at construction while
 * exposing it as a general Optional. Equality and hashing delegate to that Optional, and toString
 * places it between a prefix produced through StringDecoder and a closing parenthesis.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

class OptionalArgument(value: Optional.Present<String?>) {
    val value: Optional<String?> = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalArgument) return false

        if (value != other.value) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(prefix).append(value).append(')').toString()
    }

    companion object {
        @JvmField
        val prefix = StringDecoder.decode("")
        @JvmField
        val argName = StringDecoder.decode("")
    }
}
