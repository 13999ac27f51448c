package app.achievements.upload

// Instantiated once when AchievementFetcher is first loaded.
class AchievementDefaults
