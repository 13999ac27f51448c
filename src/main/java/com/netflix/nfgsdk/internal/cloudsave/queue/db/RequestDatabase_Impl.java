/*
 * Room's implementation of the request journal database. requestDao() builds one RequestEntryDao
 * on first use and shares it after that. createOpenHelper gives Room a RoomOpenHelper whose
 * delegate creates or drops the table with the static SQL strings and passes create, open and
 * destructive-migration events on to registered callbacks. clearAllTables runs the delete
 * statement in one transaction.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.queue.RequestDao;
import app.queue.RequestEntryDao;
import queuetasks.QueueStringDecoder;

// What Room's annotation processor makes from RequestDatabase (it is not run here and the tree holds none):
// the journal's table and its DAO. Its statements are hidden like the rest of the journal's.
public final class RequestDatabase_Impl extends RequestDatabase {
    /**
     * Volatile, so a DAO set inside the lock in requestDao() is seen fully built by threads that
     * read it on the lock-free path.
     */
    public volatile RequestEntryDao requestDao;

    public static String createTableSql = QueueStringDecoder.decode("");
    public static String dropTableSql = QueueStringDecoder.decode("");
    public static String deleteAllSql = QueueStringDecoder.decode("");
    public static String tableName = QueueStringDecoder.decode("");
    /**
     * Passed to RoomOpenHelper as both the identity hash and the legacy hash, which Room compares
     * with the hash stored in the database file when it opens it.
     */
    public static String identityHash = QueueStringDecoder.decode("");

    @Override
    public RequestDao requestDao() {
        if (requestDao != null) {
            return requestDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null build only one DAO.
            if (requestDao == null) {
                requestDao = new RequestEntryDao(this);
            }
            return requestDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back, so the table is left as it was.
            super.beginTransaction();
            _db.execSQL(deleteAllSql);
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are mapped, so the tracker reports changes to the journal
        // table alone.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), tableName);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate(1) is schema version 1, which has to match the version in RequestDatabase's
        // @Database annotation.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL(createTableSql);
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL(dropTableSql);
                // mCallbacks may be null when none was registered; each registered callback is
                // told of the destructive migration.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The open handle is stored and invalidation tracking is set up before the
                // callbacks run, so they see a tracked database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so an existing table is used without any
                // check of its columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, identityHash, identityHash);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openHelper).build());
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // RequestDao is listed with an empty list because it needs no type converters.
        _typeConvertersMap.put(RequestDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
