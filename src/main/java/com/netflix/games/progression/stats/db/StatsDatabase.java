/*
 * Room database holding the Stat table at schema version 1, reached through its DAO.
 */
package com.netflix.games.progression.stats.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.stats.StatsDao;

@Database(entities = {Stat.class}, version = 1)
public abstract class StatsDatabase extends RoomDatabase {
    public abstract StatsDao statsDao();
}
