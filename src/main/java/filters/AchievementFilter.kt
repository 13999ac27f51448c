package filters

// Which achievements a list shows: the locked ones, the unlocked ones, or both.
class AchievementFilter(val types: Set<Any>)
