/*
 * A version-1 Room database with a single table, AchievementEntry, reached through dao().
 */
package com.netflix.games.progression.achievements.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import achievements.data.AchievementDao;

@Database(entities = {AchievementEntry.class}, version = 1)
public abstract class AchievementDatabase extends RoomDatabase {
    public abstract AchievementDao dao();
}
