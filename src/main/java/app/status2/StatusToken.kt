/*
 * Holds the outcome of a status fetch: an AuthStatus and a token, which StatusFetcher leaves null
 * unless the status is TOKEN_RECEIVED. equals and hashCode use both fields, and toString joins
 * them with text from StatusFetcher.decryptString.
 */
package app.status2

import app.auth.AuthStatus

// Status class with toString, equals, hashCode
data class StatusToken(
    val status: AuthStatus,
    val AutoLoginToken: String?
) {
    override fun toString(): String =
        StringBuilder(toStringPrefix).append(status).append(toStringSeparator).append(AutoLoginToken).append(')').toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusToken) return false
        if (status != other.status) return false
        if (AutoLoginToken != other.AutoLoginToken) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Multiplying by 31 mixes the status hash with the token hash; a null token contributes 0.
        result = 31 * result + (AutoLoginToken?.hashCode() ?: 0)
        return result
    }

    // Encrypted parts of the toString output
    companion object {
        private val toStringPrefix = StatusFetcher.decryptString("")
        private val toStringSeparator = StatusFetcher.decryptString("")
    }
}
