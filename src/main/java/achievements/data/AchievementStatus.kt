package achievements.data

// The state codes the DAO's merged queries take by default: unlocks the server has not confirmed yet
// (pending or failed), and of those the ones that failed.
object AchievementStatus {
    @JvmStatic
    fun missingCodes(): List<Int> = listOf(AchievementStatus2.UNLOCK_PENDING.code, AchievementStatus2.UNLOCK_FAILED.code)

    @JvmStatic
    fun blockedCodes(): List<Int> = listOf(AchievementStatus2.UNLOCK_FAILED.code)
}
