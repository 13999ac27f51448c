/*
 * Room database that holds the cloud-save request journal as RequestEntry rows, reached through
 * requestDao().
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.queue.RequestDao;

@Database(entities = {RequestEntry.class}, version = 1)
public abstract class RequestDatabase extends RoomDatabase {
    public abstract RequestDao requestDao();
}
