/*
 * Holds one achievement unlock, made of its name, key and unlock time. Equality, hashing and the
 * text form all use these same three fields. toString places labels from the companion between the
 * fields, and the companion assigns those labels once when the class is initialized, before any
 * instance can be printed.
 */
package app.graphql2

class AchievementUnlock(val achievementName: String, val idempotentKey: String, val unlockedAt: Any) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementUnlock) return false

        if (achievementName != other.achievementName) return false
        if (idempotentKey != other.idempotentKey) return false
        if (unlockedAt != other.unlockedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field hash in with the multiply-by-31 step, so swapping two fields changes
        // the hash. unlockedAt is typed Any, so it is non-null and its own hashCode is called
        // directly.
        var hash = achievementName.hashCode()
        hash = 31 * hash + idempotentKey.hashCode()
        hash = 31 * hash + unlockedAt.hashCode()
        return hash
    }

    override fun toString(): String {
        return prefix +
                achievementName +
                fieldSeparator +
                idempotentKey +
                keySeparator +
                unlockedAt +
                ')'
    }

    companion object {
        lateinit var prefix: String
        lateinit var fieldSeparator: String
        lateinit var keySeparator: String

        lateinit var nullNameMessage: String
        lateinit var nullKeyMessage: String
        lateinit var nullUnlockedAtMessage: String

        /**
         * Runs at class initialization, so every lateinit label is set before toString can read
         * it.
         */
        init {
            val _new = false
            initStrings(_new)
        }

        /**
         * The labels are assigned in a different order than toString uses them, which does not
         * matter because each label is set on its own. Passing true repeats every assignment.
         */
        fun initStrings(nolog: Boolean) {
            if (nolog) {
                initStrings(false)
            }
            nullNameMessage = UserSummary.decodeString("");
            nullKeyMessage = UserSummary.decodeString("");
            fieldSeparator = UserSummary.decodeString("");
            keySeparator = UserSummary.decodeString("");
            prefix = UserSummary.decodeString("");
            nullUnlockedAtMessage = UserSummary.decodeString("");
        }
    }
}
