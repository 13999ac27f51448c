/*
 * Runs a prepared Room query and turns every result row into an AchievementEntry, returning them
 * as a list in cursor order. The column names it looks up are static strings set once by the
 * static initializer through initColumnNames, so they are in place before call resolves any column
 * index. call opens a cursor on the database held by the DAO and resolves seventeen column indexes
 * up front. It then reads each row, mapping nullable columns to null and two integer columns to
 * enum values. The cursor is closed and the statement released in a finally block, so the
 * statement should not be run again by the same instance.
 */
package achievements.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import achievements.data.AchievementCategory;
import achievements.data.AchievementDao_Impl;
import achievements.data.AchievementStatus2;
import achievements.data.AchievementStatusConverter;

/**
 * Callable whose result is the full list of mapped rows, meant to be handed to whatever runs DAO
 * work off the caller's thread.
 */
public class AchievementEntryListQuery implements Callable {
    /**
     * DAO whose __db field is the Room database being queried and whose converters field is
     * touched before each enum conversion.
     */
    public final AchievementDao_Impl __db;
    /**
     * Query with its arguments already bound by the caller; this class only executes it and then
     * releases it.
     */
    public final RoomSQLiteQuery _statement;

    public AchievementEntryListQuery(AchievementDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.__db = dao;
        this._statement = roomSQLiteQuery;
    }

    static {
        // Runs once on class load, so every column-name field is assigned before any instance's
        // call reads it.
        initColumnNames(false);
    }

    /**
     * Assigns each static name field from AchievementFlowLambda.decryptString. With true it first
     * runs the false path and then assigns every field again, so both arguments leave the fields
     * with the same values.
     */
    public static void initColumnNames(boolean z) {
        if (z) {
            initColumnNames(false);
        }
        kindColumn = AchievementFlowLambda.decryptString("");
        extraColumn = AchievementFlowLambda.decryptString("");
        idColumn = AchievementFlowLambda.decryptString("");
        nameColumn = AchievementFlowLambda.decryptString("");
        thumbnailColumn = AchievementFlowLambda.decryptString("");
        updatedAtColumn = AchievementFlowLambda.decryptString("");
        progressColumn = AchievementFlowLambda.decryptString("");
        completedAtColumn = AchievementFlowLambda.decryptString("");
        sortColumn = AchievementFlowLambda.decryptString("");
        imageColumn = AchievementFlowLambda.decryptString("");
        rankColumn = AchievementFlowLambda.decryptString("");
        flagsColumn = AchievementFlowLambda.decryptString("");
        descriptionColumn = AchievementFlowLambda.decryptString("");
        startedAtColumn = AchievementFlowLambda.decryptString("");
        noteColumn = AchievementFlowLambda.decryptString("");
        invalidStateMessage = AchievementFlowLambda.decryptString("");
        stateColumn = AchievementFlowLambda.decryptString("");
        iconColumn = AchievementFlowLambda.decryptString("");
    }

    /**
     * Public and static, so every instance and any other code share and may change this one value.
     */
    public static int stateCounter = 8622;
    public static String descriptionColumn;
    public static String thumbnailColumn;
    public static String updatedAtColumn;
    public static String imageColumn;
    public static String nameColumn;
    public static String progressColumn;
    public static String stateColumn;
    public static String rankColumn;
    public static String iconColumn;
    public static String sortColumn;
    public static String kindColumn;
    public static String idColumn;
    public static String noteColumn;
    public static String flagsColumn;
    /**
     * Text of the IllegalStateException thrown when a row's kind code has no matching status.
     */
    public static String invalidStateMessage;
    public static String extraColumn;
    public static String startedAtColumn;
    public static String completedAtColumn;

    @Override
    public List call() {
        AchievementStatus2 fromCode;
        // The false argument tells Room not to copy the cursor into memory first, and null passes
        // no cancellation signal.
        Cursor query = DBUtil.query(this.__db.__db, this._statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so a
            // query missing any of the seventeen names fails before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, idColumn);
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, nameColumn);
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, descriptionColumn);
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, iconColumn);
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, imageColumn);
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, thumbnailColumn);
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, extraColumn);
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, startedAtColumn);
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, completedAtColumn);
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, updatedAtColumn);
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, stateColumn);
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, noteColumn);
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, progressColumn);
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, kindColumn);
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, sortColumn);
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, rankColumn);
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, flagsColumn);
            // Sized to the row count so the list does not grow while filling; an empty result
            // gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while (query.moveToNext()) {
                // id and name are read with no isNull check, unlike the optional text columns that
                // follow.
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);

                String string3;
                if(query.isNull(columnIndexOrThrow3)) {
                    // Counter-driven guard; not entered while stateCounter keeps its initial value
                    if ((stateCounter ^ 0x21ae) != 0) {
                        while (true) {
                            int counter = stateCounter;
                            int next = counter + 39;
                            if (next != 56) {
                                if (next != 180) {
                                    continue;
                                }
                                while (true) {
                                    stateCounter = stateCounter % 36 >> 122;
                                }
                            }
                            stateCounter = counter + counter;
                            break;
                        }
                    }
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow3);
                }
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string7 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                // Timestamps are boxed as Long so a NULL column stays null instead of turning into
                // 0.
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                Long valueOf2 = query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9));
                Long valueOf3 = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                // The stored int is used directly as an ordinal of AchievementCategory: 0 picks
                // the first declared constant, and a negative or too large value throws
                // ArrayIndexOutOfBoundsException.
                int i6 = query.getInt(columnIndexOrThrow11);
                // The result is unused; this only dereferences converters, so a null converters
                // field fails here with NullPointerException.
                this.__db.converters.getClass();
                AchievementCategory category = AchievementCategory.values()[i6];
                String string8 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                // progress, kind, sort, rank and flags are read with no null check, so these
                // columns are expected to hold values.
                long j = query.getLong(columnIndexOrThrow13);
                int i7 = query.getInt(columnIndexOrThrow14);
                this.__db.converters.getClass();
                // Maps the kind code to an AchievementStatus2; a null result means the code
                // matched no status.
                fromCode = AchievementStatusConverter.fromValue(i7);
                // An unknown status aborts the whole call with an exception, so rows already added
                // are never returned.
                if (fromCode != null) {
                    // Arguments follow the column order above, with sort, rank and flags read
                    // inline as ints after the status.
                    arrayList.add(new AchievementEntry(string, string2, string3, string4, string5, string6, string7, valueOf, valueOf2, valueOf3, category, string8, j, fromCode, query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16), query.getInt(columnIndexOrThrow17)));
                } else {
                    throw new IllegalStateException(invalidStateMessage);
                }
            }
            return arrayList;
        } finally {
            // Both steps run even when a row throws, so the cursor is closed and the statement
            // released on every path.
            query.close();
            this._statement.release();
        }
    }
}
