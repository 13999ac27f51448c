package filteroptions

// The filter option that shows unlocked achievements.
object UnlockedOption
