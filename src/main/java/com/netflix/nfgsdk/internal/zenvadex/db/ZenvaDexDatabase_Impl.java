/*
 * Room database implementation whose invalidation tracker watches a single table. It lazily
 * creates the SlotDaoImpl DAO, empties storage in clearAllTables, builds the open helper around
 * ZenvaDexSchemaCallback at schema version 2, and registers CloudSaveAutoMigration. Room calls
 * createOpenHelper and createInvalidationTracker during setup. The schema callback later calls the
 * static accessors here to read the callback list, hand over the open database and start the
 * invalidation tracker. Table name, SQL and hashes are static strings set by initStrings through
 * Slot.decodeString.
 */
package com.netflix.nfgsdk.internal.zenvadex.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

import savestate.CloudSaveAutoMigration;
import savestate.CountedName;
import app.zenvadex.state.SlotDaoImpl;

public final class ZenvaDexDatabase_Impl extends ZenvaDexDatabase {
    /**
     * Volatile, so the unlocked first read in getZenvaDexDao sees a fully constructed DAO
     * published by the synchronized block.
     */
    public volatile SlotDaoImpl zenvaDexDao;

    static String identityHash;

    static String checkpointSql;

    static String tableName;

    static String legacyHash;

    static String deleteAllSql;

    static String probeSql;

    static {
        initStrings(false);
    }

    public static void initStrings(final boolean skipInit) {
        if (skipInit) {
            initStrings(false);
        }
        identityHash = Slot.decodeString("");
        checkpointSql = Slot.decodeString("");
        tableName = Slot.decodeString("");
        legacyHash = Slot.decodeString("");
        deleteAllSql = Slot.decodeString("");
        probeSql = Slot.decodeString("");
    }

    // Accessors for the schema callback, which cannot reach RoomDatabase's protected members itself
    public static List callbacksForDrop(ZenvaDexDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ZenvaDexDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List callbacksForCreate(ZenvaDexDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initTracker(ZenvaDexDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List callbacksForOpen(ZenvaDexDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Double-checked creation: once the DAO exists, the fast path skips the lock. The second null
     * check inside the lock keeps two racing threads from each creating one.
     */
    @Override
    public CountedName getZenvaDexDao() {
        if (zenvaDexDao != null) {
            return zenvaDexDao;
        } else {
            synchronized(this) {
                if(zenvaDexDao == null) {
                    zenvaDexDao = new SlotDaoImpl(this);
                }
                return zenvaDexDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were
        // allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL(deleteAllSql);
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query(probeSql).close();
            // checkpointSql runs only once the connection is outside every transaction. When
            // clearAllTables runs inside an outer transaction, it is skipped.
            if(!_db.inTransaction()) {
                _db.execSQL(checkpointSql);
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker observes only tableName.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables,
                tableName);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // On open, RoomOpenHelper compares the identity hash stored in the database with
        // identityHash, falling back to legacyHash, and drives the schema callback for creation,
        // migration and validation.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new ZenvaDexSchemaCallback(this, 2), legacyHash, identityHash);
        final SupportSQLiteOpenHelper.Configuration  _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        // The only auto-migration needs no AutoMigrationSpec, which is why
        // getRequiredAutoMigrationSpecs returns an empty set.
        _autoMigrations.add(new CloudSaveAutoMigration());
        return _autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _specsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // CountedName is registered with an empty list, meaning it requires no type converters.
        _typeConvertersMap.put(CountedName.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
