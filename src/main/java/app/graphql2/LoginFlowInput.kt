/*
 * Holds the inputs of a login flow. flowKey is required, while the captcha configuration, the
 * login-id rules and the password rule are each optional. Equality and hashing cover all four
 * fields in the same order. toString prints every field between labels from the companion, which
 * assigns them once at class initialization.
 */
package app.graphql2

class LoginFlowInput(val flowKey: String, val recaptchaConfiguration: CaptchaConfig?, val userLoginId: InputValidationRules?, val password: ValidationRule?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginFlowInput) return false

        if (flowKey != other.flowKey) return false
        if (recaptchaConfiguration != other.recaptchaConfiguration) return false
        if (userLoginId != other.userLoginId) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = flowKey.hashCode()
        // Each nullable field adds 0 when absent. So an input that has only a flowKey hashes to
        // flowKey.hashCode() multiplied by 31 three times, which is 29791 times that value.
        hash = 31 * hash + (recaptchaConfiguration?.hashCode() ?: 0)
        hash = 31 * hash + (userLoginId?.hashCode() ?: 0)
        hash = 31 * hash + (password?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return prefix +
                flowKey +
                flowKeySeparator +
                recaptchaConfiguration +
                recaptchaSeparator +
                userLoginId +
                passwordSeparator +
                password +
                ')'
    }

    companion object {
        lateinit var prefix: String

        lateinit var nullFlowKeyMessage: String

        lateinit var flowKeySeparator: String

        lateinit var recaptchaSeparator: String

        lateinit var passwordSeparator: String

        /**
         * Runs before any instance exists, so the three separators and the prefix are set before
         * toString reads them.
         */
        init {
            val _new = false
            initStrings(_new)
        }

        fun initStrings(nolog: Boolean) {
            if (nolog) {
                initStrings(false)
            }
            prefix = UserSummary.decodeString("");
            nullFlowKeyMessage = UserSummary.decodeString("");
            flowKeySeparator = UserSummary.decodeString("");
            recaptchaSeparator = UserSummary.decodeString("");
            passwordSeparator = UserSummary.decodeString("");
        }
    }
}
