package com.netflix.nfgsdk.internal.cloudsave.queue.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.queue.OptionalObjectAdapter;

@Database(entities = {RequestEntry.class}, version = 1)
public abstract class RequestDatabase extends RoomDatabase {
    public abstract OptionalObjectAdapter requestDao();
}
