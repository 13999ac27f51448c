/*
 * Schema delegate that RoomOpenHelper drives for ZenvaDexDatabase_Impl. It creates the tables with
 * three SQL statements and drops them with one. It forwards create, open and destructive-migration
 * events to the database's registered callbacks. On open, it checks that the table matches an
 * expected seven-column layout. Room calls onCreate after createAllTables for a new database,
 * onOpen on every open, and onPreMigrate and onPostMigrate around migrations. Column names, types,
 * the table name and SQL are static strings set by initStrings from Slot.decodeString.
 */
package com.netflix.nfgsdk.internal.zenvadex.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@SuppressWarnings("unchecked")
class ZenvaDexSchemaCallback extends RoomOpenHelper.Delegate {
    final ZenvaDexDatabase_Impl owner;

    static String integerType;

    static String optionalColumnTwo;

    static String optionalColumnOne;

    static String pkColumnTwo;

    static String tableName;

    static String pkColumnThree;

    static String createTableSqlOne;

    static String optionalColumnThree;

    static String textType;

    static String optionalColumnFour;

    static String createTableSqlTwo;

    static String pkColumnOne;

    static String createTableSqlThree;

    static String dropTableSql;

    static {
        initStrings(false);
    }

    /**
     * version is the schema version RoomOpenHelper compares with the database's stored version to
     * decide between creating, migrating or simply opening.
     */
    public ZenvaDexSchemaCallback(ZenvaDexDatabase_Impl owner, int version) {
        super(version);
        this.owner = owner;
    }

    public static void initStrings(final boolean skipInit) {
        if (skipInit) {
            initStrings(false);
        }
        pkColumnTwo = Slot.decodeString("");
        pkColumnOne = Slot.decodeString("");
        pkColumnThree = Slot.decodeString("");
        integerType = Slot.decodeString("");
        tableName = Slot.decodeString("");
        optionalColumnThree = Slot.decodeString("");
        createTableSqlTwo = Slot.decodeString("");
        optionalColumnOne = Slot.decodeString("");
        createTableSqlOne = Slot.decodeString("");
        dropTableSql = Slot.decodeString("");
        createTableSqlThree = Slot.decodeString("");
        optionalColumnTwo = Slot.decodeString("");
        textType = Slot.decodeString("");
        optionalColumnFour = Slot.decodeString("");
    }

    /**
     * Runs on a fresh database in the listed order; if one statement fails, execSQL throws and the
     * later ones do not run.
     */
    @Override
    public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(createTableSqlOne);
        db.execSQL(createTableSqlTwo);
        db.execSQL(createTableSqlThree);
    }

    /**
     * Called by Room during a destructive migration; after the drop, each registered callback
     * receives onDestructiveMigration with the same database.
     */
    @Override
    public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(dropTableSql);
        final List<RoomDatabase.Callback> callbacks = ZenvaDexDatabase_Impl.callbacksForDrop(owner);
        // The null check lets a database with no callback list skip notification; onCreate and
        // onOpen use the same pattern.
        if (callbacks != null) {
            for (final RoomDatabase.Callback __callback : callbacks) {
                __callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<RoomDatabase.Callback> callbacks = ZenvaDexDatabase_Impl.callbacksForCreate(owner);
        if (callbacks != null) {
            for (final RoomDatabase.Callback __callback : callbacks) {
                __callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The owner receives the database and starts its invalidation tracker before any
        // callback's onOpen runs, so callbacks see the owner already attached to this connection.
        ZenvaDexDatabase_Impl.setDatabase(owner, db);
        ZenvaDexDatabase_Impl.initTracker(owner, db);
        final List<RoomDatabase.Callback> callbacks = ZenvaDexDatabase_Impl.callbacksForOpen(owner);
        if (callbacks != null) {
            for (final RoomDatabase.Callback __callback : callbacks) {
                __callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the sync triggers of FTS tables before migration statements run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(
            @NonNull final SupportSQLiteDatabase db) {
        // The capacity 7 matches the seven columns added below. Primary-key positions 1, 2 and 3
        // form a composite key of pkColumnOne, pkColumnTwo and pkColumnThree in that order. The
        // four optional columns have position 0 and allow null.
        final HashMap<String, TableInfo.Column> _columnsZenvaDex = new HashMap<String, TableInfo.Column>(7);
        _columnsZenvaDex.put(pkColumnOne, new TableInfo.Column(pkColumnOne,
                textType, true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenvaDex.put(pkColumnTwo, new TableInfo.Column(pkColumnTwo,
                textType, true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenvaDex.put(optionalColumnOne, new TableInfo.Column(optionalColumnOne,
                textType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenvaDex.put(pkColumnThree, new TableInfo.Column(pkColumnThree,
                integerType, true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenvaDex.put(optionalColumnTwo, new TableInfo.Column(optionalColumnTwo,
                textType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenvaDex.put(optionalColumnThree, new TableInfo.Column(optionalColumnThree,
                textType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZenvaDex.put(optionalColumnFour, new TableInfo.Column(optionalColumnFour,
                textType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZenvaDex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZenvaDex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZenvaDex = new TableInfo(tableName, _columnsZenvaDex, _foreignKeysZenvaDex, _indicesZenvaDex);
        // TableInfo.read loads the actual columns, foreign keys and indices of the table. equals
        // compares them with the expected layout, so a missing, extra, retyped or
        // nullability-changed column fails validation.
        final TableInfo _existingZenvaDex = TableInfo.read(db, tableName);
        if (!_infoZenvaDex.equals(_existingZenvaDex)) {
            // The message joins the expected and found TableInfo text; RoomOpenHelper turns an
            // invalid result into an IllegalStateException carrying it.
            return new RoomOpenHelper.ValidationResult(false, "" + _infoZenvaDex + ""
                    + _existingZenvaDex);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
