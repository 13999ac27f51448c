/*
 * Room database of cloud-save Slot rows at schema version 2; Room upgrades version 1 files
 * automatically, and getZenvaDexDao returns the DAO.
 */
package com.netflix.nfgsdk.internal.zenvadex.db;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import savestate.CountedName;

@Database(entities = {Slot.class}, version = 2, autoMigrations = {@AutoMigration(from = 1, to = 2)})
public abstract class ZenvaDexDatabase extends RoomDatabase {
    public abstract CountedName getZenvaDexDao();
}
