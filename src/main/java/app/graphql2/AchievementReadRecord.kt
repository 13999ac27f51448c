/*
 * Holds one record of an achievement being read, made of its name, key and read time. Equality,
 * hashing and the text form all use these same three fields. The text form joins the fields with
 * labels from the companion, which sets them once when the class is first initialized.
 */
package app.graphql2

class AchievementReadRecord(val achievementName: String, val idempotentKey: String, val readAt: Any) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementReadRecord) return false

        if (achievementName != other.achievementName) return false
        if (idempotentKey != other.idempotentKey) return false
        if (readAt != other.readAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field hash in with the multiply-by-31 step, so the field order changes the
        // result. readAt is typed Any, so its own equals and hashCode must agree for this hash to
        // stay consistent with equals.
        var hash = achievementName.hashCode()
        hash = 31 * hash + idempotentKey.hashCode()
        hash = 31 * hash + readAt.hashCode()
        return hash
    }

    override fun toString(): String {
        return prefix +
                achievementName +
                separatorText +
                idempotentKey +
                suffix +
                readAt +
                ')'
    }

    companion object {
        lateinit var prefix: String

        lateinit var separatorText: String

        lateinit var suffix: String

        lateinit var nullAchievementNameMessage: String

        lateinit var nullReadAtMessage: String

        lateinit var nullKeyMessage: String

        /**
         * Runs once at class initialization, before any instance exists, so toString never reads
         * an unassigned lateinit label, which would throw UninitializedPropertyAccessException.
         */
        init {
            val _new = false
            initStrings(_new)
        }

        /**
         * Passing true runs the same assignments once through the nested call and then again.
         */
        fun initStrings(nolog: Boolean) {
            if (nolog) {
                initStrings(false)
            }
            prefix = UserSummary.decodeString("");
            separatorText = UserSummary.decodeString("");
            suffix = UserSummary.decodeString("");
            nullAchievementNameMessage = UserSummary.decodeString("");
            nullReadAtMessage = UserSummary.decodeString("");
            nullKeyMessage = UserSummary.decodeString("");
        }
    }
}
