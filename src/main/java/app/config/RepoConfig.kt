package app.config

// What the achievements screens are built on: the store-sync agent's achievements manager
// (app.achievements3.AchievementSyncManager) is the one kind; its readers cast to it.
interface RepoConfig
