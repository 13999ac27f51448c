/*
 * Runs a prepared Room query and maps only its first row to an AchievementEntry, returning null
 * when the result has no rows. Like the list variant, it relies on static column-name fields
 * filled once by initColumnNames from the static initializer. call resolves seventeen column
 * indexes, reads the nullable text and timestamp columns into locals, converts the category
 * ordinal and the kind code, and then builds a single entry. Rows after the first are ignored. The
 * cursor is closed and the statement released in a finally block on every path, including when a
 * lookup or conversion throws.
 */
package achievements.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.concurrent.Callable;

import achievements.data.AchievementCategory;
import achievements.data.AchievementDao_Impl;
import achievements.data.AchievementStatus2;
import achievements.data.AchievementStatusConverter;

/**
 * Typed Callable whose result is one entry or null, so callers must handle the empty case.
 */
public class AchievementEntryQuery implements Callable<AchievementEntry> {
    /**
     * DAO supplying both the Room database to query and the converters field touched before each
     * conversion.
     */
    public final AchievementDao_Impl __db;
    /**
     * Query with arguments already bound; this class executes it once and then releases it.
     */
    public final RoomSQLiteQuery _statement;

    public AchievementEntryQuery(AchievementDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.__db = dao;
        this._statement = roomSQLiteQuery;
    }

    static {
        // Runs on class load so the column names are set before any call looks them up.
        initColumnNames(false);
    }

    /**
     * Fills every static name field from AchievementFlowLambda.decryptString; passing true runs
     * the same assignments twice, with no other difference.
     */
    public static void initColumnNames(boolean z) {
        if (z) {
            initColumnNames(false);
        }
        descriptionColumn = AchievementFlowLambda.decryptString("");
        startedAtColumn = AchievementFlowLambda.decryptString("");
        thumbnailColumn = AchievementFlowLambda.decryptString("");
        updatedAtColumn = AchievementFlowLambda.decryptString("");
        imageColumn = AchievementFlowLambda.decryptString("");
        nameColumn = AchievementFlowLambda.decryptString("");
        progressColumn = AchievementFlowLambda.decryptString("");
        stateColumn = AchievementFlowLambda.decryptString("");
        rankColumn = AchievementFlowLambda.decryptString("");
        iconColumn = AchievementFlowLambda.decryptString("");
        sortColumn = AchievementFlowLambda.decryptString("");
        kindColumn = AchievementFlowLambda.decryptString("");
        idColumn = AchievementFlowLambda.decryptString("");
        noteColumn = AchievementFlowLambda.decryptString("");
        flagsColumn = AchievementFlowLambda.decryptString("");
        invalidStateMessage = AchievementFlowLambda.decryptString("");
        extraColumn = AchievementFlowLambda.decryptString("");
        completedAtColumn = AchievementFlowLambda.decryptString("");
    }

    /**
     * Shared by all instances and writable from anywhere, being public and static.
     */
    public static int stateCounter = 6596;
    public static String descriptionColumn;
    public static String startedAtColumn;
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
     * Text of the IllegalStateException raised when the kind code maps to no status.
     */
    public static String invalidStateMessage;
    public static String extraColumn;
    public static String completedAtColumn;

    @Override
    public AchievementEntry call() {
        // Locals are declared up front so each optional column can be assigned in its own if/else
        // below.
        AchievementEntry achievementEntry;
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        AchievementStatus2 fromCode;

        // false asks Room not to copy the cursor into memory first; null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(this.__db.__db, this._statement, false, null);
        try {
            // Every lookup throws IllegalArgumentException when the result lacks that column, so a
            // query with a missing column fails before reading anything.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.idColumn);
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.nameColumn);
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.descriptionColumn);
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.iconColumn);
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.imageColumn);
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.thumbnailColumn);
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.extraColumn);
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.startedAtColumn);
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.completedAtColumn);
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.updatedAtColumn);
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.stateColumn);
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.noteColumn);
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.progressColumn);
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.kindColumn);
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.sortColumn);
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.rankColumn);
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, AchievementEntryQuery.flagsColumn);
            // moveToFirst is false for an empty result, which leads to the null return; only the
            // first row is ever read.
            if (query.moveToFirst()) {
                String string10 = query.getString(columnIndexOrThrow);
                // id and name have no null check, unlike the optional columns that follow.
                String string11 = query.getString(columnIndexOrThrow2);

                // Each optional text column stays null when the database value is NULL, e.g. a row
                // with no description yields a null description.
                if(query.isNull(columnIndexOrThrow3)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow3);
                }

                if(query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow4);
                }

                if(query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow5);
                }

                if(query.isNull(columnIndexOrThrow6)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow6);
                }

                if(query.isNull(columnIndexOrThrow7)) {
                    // Counter-driven guard; not entered while stateCounter keeps its initial value
                    if (stateCounter <= 6595) {
                        while (true) {
                            int counter = stateCounter;
                            int next = counter + 143;
                            if (next != 14) {
                                if (next != 199) {
                                    if (next != 286) {
                                        if (next != 354) {
                                            continue;
                                        }
                                    } else {
                                        stateCounter = counter + counter + counter >> 66;
                                    }
                                    while (true) {
                                        stateCounter += counter;
                                    }
                                }
                                stateCounter = (counter + counter) % 20;
                                break;
                            }
                            while (true) {
                                stateCounter = stateCounter * 33 + counter;
                            }
                        }
                    }
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow7);
                }

                // l starts as null and is only replaced when the updatedAt column holds a value.
                Long l = null;
                // Start and completion times are boxed as Long so a missing time is null, not 0.
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                Long l2 = query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9));

                if(!query.isNull(columnIndexOrThrow10)) {
                    l = Long.valueOf(query.getLong(columnIndexOrThrow10));
                }

                // Used directly as an AchievementCategory ordinal: 0 selects the first constant,
                // and an out-of-range value throws ArrayIndexOutOfBoundsException.
                int i = query.getInt(columnIndexOrThrow11);
                // The result is unused; this only dereferences converters, failing with
                // NullPointerException if it is null.
                this.__db.converters.getClass();
                AchievementCategory category = AchievementCategory.values()[i];

                if(query.isNull(columnIndexOrThrow12)) {
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndexOrThrow12);
                }

                // progress, kind, sort, rank and flags are read with no null check, so these
                // columns are expected to hold values.
                long j = query.getLong(columnIndexOrThrow13);
                int i2 = query.getInt(columnIndexOrThrow14);
                this.__db.converters.getClass();
                fromCode = AchievementStatusConverter.fromValue(i2);

                // An unknown kind code aborts the call instead of returning an entry with no
                // status.
                if(fromCode == null) {
                   throw new IllegalStateException(invalidStateMessage);
                }
                int i3 = query.getInt(columnIndexOrThrow15);
                int i4 = query.getInt(columnIndexOrThrow16);
                int i5 = query.getInt(columnIndexOrThrow17);

                // Argument order matches the column order resolved above, ending with sort, rank
                // and flags.
                achievementEntry = new AchievementEntry(string10, string11, string, string2, string3, string4, string5, valueOf, l2, l, category, string6, j, fromCode, i3, i4, i5);
            } else {
                achievementEntry = null;
            }
            return achievementEntry;
        } finally {
            // Runs on success, on the empty-result path and when a conversion throws, so no cursor
            // is left open.
            query.close();
            this._statement.release();
        }
    }
}
