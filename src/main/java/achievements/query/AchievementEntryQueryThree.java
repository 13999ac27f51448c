/*
 * Executes a prepared Room query once against the database of an AchievementDao_Impl and converts
 * each row of the cursor into an AchievementEntry. Column names and the unknown-status message
 * live in static fields that the static initializer fills before any instance is built. call()
 * maps names to indices, walks the rows turning nullable columns into nulls and the category and
 * status integers into enums, then closes the cursor. Unlike a query that is held until finalize,
 * the RoomSQLiteQuery is released in the same finally block, so each instance serves a single
 * call().
 */
package achievements.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import achievements.data.AchievementCategory;
import achievements.data.AchievementDao_Impl;
import achievements.data.AchievementStatus2;
import achievements.data.AchievementStatusConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AchievementEntryQueryThree implements Callable<List<AchievementEntry>> {
    /**
     * Static names read by call(); initColumnNames must have assigned them, which the static block
     * guarantees before construction.
     */
    public static String descriptionColumn;
    public static String detailColumn;
    public static String flagsColumn;
    public static String goalColumn;
    public static String groupColumn;
    public static String idColumn;
    public static String iconColumn;
    public static String keyColumn;
    /**
     * Used as the message of the IllegalStateException raised when a status integer has no
     * AchievementStatus2.
     */
    public static String missingStatusMessage;
    public static String orderColumn;
    public static String progressColumn;
    public static String pointsColumn;
    public static String statusColumn;
    public static String stepsColumn;
    public static String titleColumn;
    public static String timestampColumn;
    public static String typeColumn;
    public static String urlColumn;
    /**
     * Provides __db for the query and the converters field touched on every row.
     */
    public final AchievementDao_Impl database;
    /**
     * The bound query this instance runs once and then releases.
     */
    public final RoomSQLiteQuery query;

    static {
        // Class loading triggers this, so no instance can observe unassigned names.
        initColumnNames(false);
    }

    public AchievementEntryQueryThree(AchievementDao_Impl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    // Decodes the column names and the error message.
    public static void initColumnNames(boolean z) {
        // A true flag only adds a nested false-path run first; the assignments that follow are the
        // same either way, just repeated.
        if (z) initColumnNames(false);
        idColumn = AchievementFlowLambda.decryptString("");
        titleColumn = AchievementFlowLambda.decryptString("");
        goalColumn = AchievementFlowLambda.decryptString("");
        detailColumn = AchievementFlowLambda.decryptString("");
        typeColumn = AchievementFlowLambda.decryptString("");
        pointsColumn = AchievementFlowLambda.decryptString("");
        flagsColumn = AchievementFlowLambda.decryptString("");
        keyColumn = AchievementFlowLambda.decryptString("");
        stepsColumn = AchievementFlowLambda.decryptString("");
        urlColumn = AchievementFlowLambda.decryptString("");
        progressColumn = AchievementFlowLambda.decryptString("");
        descriptionColumn = AchievementFlowLambda.decryptString("");
        timestampColumn = AchievementFlowLambda.decryptString("");
        statusColumn = AchievementFlowLambda.decryptString("");
        iconColumn = AchievementFlowLambda.decryptString("");
        orderColumn = AchievementFlowLambda.decryptString("");
        missingStatusMessage = AchievementFlowLambda.decryptString("");
        groupColumn = AchievementFlowLambda.decryptString("");
    }

    @Override
    public List<AchievementEntry> call() {
        String string;
        String string2;
        AchievementCategory achievementCategory;
        String string3;
        long j;
        AchievementStatus2 achievementStatus2;
        int i;
        // Passing false and null means the cursor is neither copied first nor cancellable.
        Cursor query = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // Indices are looked up before any row is touched. A missing name makes
            // getColumnIndexOrThrow throw IllegalArgumentException, and the finally block then
            // closes the cursor and releases the query.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, idColumn);
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, keyColumn);
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, titleColumn);
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, descriptionColumn);
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, iconColumn);
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, detailColumn);
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, urlColumn);
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, pointsColumn);
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, goalColumn);
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, progressColumn);
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, typeColumn);
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, groupColumn);
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, timestampColumn);
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, statusColumn);
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, stepsColumn);
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, orderColumn);
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, flagsColumn);
            // Capacity equals the row count. Zero rows return an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The id and key columns are read without a null guard; every other String column
                // is guarded.
                String string4 = query.getString(columnIndexOrThrow);
                String string5 = query.getString(columnIndexOrThrow2);
                if (query.isNull(columnIndexOrThrow3)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow4);
                }
                String string6 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string7 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string8 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                // Points, goal and progress keep SQL NULL as a null Long instead of collapsing it
                // to 0.
                Long valueOf = query.isNull(columnIndexOrThrow8) ?  null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                Long valueOf2 = query.isNull(columnIndexOrThrow9) ?  null : Long.valueOf(query.getLong(columnIndexOrThrow9));
                Long valueOf3 = query.isNull(columnIndexOrThrow10) ?  null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                int i4 = query.getInt(columnIndexOrThrow11);
                // Only the dereference of converters matters here; the Class value is thrown away.
                this.database.converters.getClass();
                // The integer indexes AchievementCategory.values(). A stored 1 selects the second
                // constant, while a value outside 0 to length minus 1 throws
                // ArrayIndexOutOfBoundsException.
                achievementCategory = AchievementCategory.values()[i4];
                if (query.isNull(columnIndexOrThrow12)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow12);
                }
                // These primitive reads have no isNull check, so the timestamp, status, steps,
                // order and flags columns are treated as always present.
                j = query.getLong(columnIndexOrThrow13);
                i = query.getInt(columnIndexOrThrow14);
                this.database.converters.getClass();
                achievementStatus2 = AchievementStatusConverter.fromValue(i);
                // A single bad status fails the entire result; no partial list is returned.
                if (achievementStatus2 == null) {
                    throw new IllegalStateException(missingStatusMessage);
                }
                // Arguments follow the index order fixed above, from id through flags. The last
                // three are read inline as ints while the entry is built.
                arrayList.add(new AchievementEntry(string4, string5, string, string2, string6, string7, string8, valueOf, valueOf2, valueOf3, achievementCategory,
                        string3, j, achievementStatus2, query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16), query.getInt(columnIndexOrThrow17)));
            }
            return arrayList;
        } finally {
            // Closes the cursor on success and on every exception.
            query.close();
            // Returns the query to Room right after the one run, so this instance is not usable
            // for a second call().
            this.query.release();
        }
    }
}
