package com.netflix.cl.model.game;

/**
 * The achievement requests that events report.
 */
public enum AchievementActionType {
    achievementReadReceipt,
    achievementUnlock,
    listAchievements
}
