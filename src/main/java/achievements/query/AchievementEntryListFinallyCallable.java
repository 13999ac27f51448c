/*
 * Maps each row of a Room query result to an AchievementEntry and returns the list in the order
 * the cursor yields rows. The column names and the error message are static strings, filled at
 * class load through initColumnNames and shared by all instances. call first resolves every column
 * index, then reads each row, turning SQL NULLs in optional columns into Java nulls and rejecting
 * any row whose status cannot be converted. A finally block closes the cursor and releases the
 * query on both the return path and the throw path.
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

/**
 * call performs one blocking read on the calling thread and builds a new list each time it runs.
 */
public class AchievementEntryListFinallyCallable implements Callable<List<AchievementEntry>> {
    /**
     * Released at the end of call, so the caller hands the query over at construction.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database through its __db field.
     */
    public final AchievementDao_Impl database;

    public AchievementEntryListFinallyCallable(AchievementDao_Impl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * Static and shared: changing one changes the column every instance reads.
     */
    public static String nameColumn;
    public static String descriptionColumn;
    public static String summaryColumn;
    public static String detailsColumn;
    public static String imageColumn;
    public static String urlColumn;
    public static String pointsColumn;
    public static String targetColumn;
    public static String progressColumn;
    public static String typeColumn;
    public static String groupColumn;
    public static String timestampColumn;
    public static String idColumn;
    public static String statusColumn;
    public static String stepColumn;
    public static String countColumn;
    public static String totalColumn;
    /**
     * Used as the message of the exception thrown for a status that cannot be converted.
     */
    public static String missingStatusMessage;

    static {
        // Ensures the names exist before the first call.
        initColumnNames(false);
    }

    /**
     * Fills each static from decryptString; passing true repeats the whole set of assignments once
     * more.
     */
    public static void initColumnNames(boolean x) {
        if(x)
            initColumnNames(false);
        nameColumn = AchievementFlowLambda.decryptString("");
        detailsColumn = AchievementFlowLambda.decryptString("");
        timestampColumn = AchievementFlowLambda.decryptString("");
        urlColumn = AchievementFlowLambda.decryptString("");
        idColumn = AchievementFlowLambda.decryptString("");
        statusColumn = AchievementFlowLambda.decryptString("");
        targetColumn = AchievementFlowLambda.decryptString("");
        summaryColumn = AchievementFlowLambda.decryptString("");
        stepColumn = AchievementFlowLambda.decryptString("");
        groupColumn = AchievementFlowLambda.decryptString("");
        totalColumn = AchievementFlowLambda.decryptString("");
        missingStatusMessage = AchievementFlowLambda.decryptString("");
        progressColumn = AchievementFlowLambda.decryptString("");
        pointsColumn = AchievementFlowLambda.decryptString("");
        typeColumn = AchievementFlowLambda.decryptString("");
        countColumn = AchievementFlowLambda.decryptString("");
        descriptionColumn = AchievementFlowLambda.decryptString("");
        imageColumn = AchievementFlowLambda.decryptString("");
    }

    @Override
    public List<AchievementEntry> call() {
        // Executes the query with maybeCopy false and no cancellation signal.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // The lookup order here follows the constructor's argument order, not the order the
            // names were assigned above; a missing column throws before the list is created.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, idColumn);
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, nameColumn);
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, descriptionColumn);
            int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, summaryColumn);
            int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(cursor, detailsColumn);
            int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, imageColumn);
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, urlColumn);
            int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(cursor, pointsColumn);
            int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, targetColumn);
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, progressColumn);
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, typeColumn);
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, groupColumn);
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, timestampColumn);
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, statusColumn);
            int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(cursor, stepColumn);
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, countColumn);
            int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, totalColumn);
            // Pre-sized with the total row count.
            ArrayList<AchievementEntry> arrayList = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                String id;
                // The required fields id and name are read directly.
                id = cursor.getString(_cursorIndexOfId);
                String name;
                name = cursor.getString(_cursorIndexOfName);
                // Optional values default to null and are overwritten only when their column is
                // non-NULL; e.g. a row with summary NULL and points 40 yields summary null and
                // points Long 40.
                String description = null;
                String summary = null;
                String details = null;
                String image = null;
                String url = null;
                Long points = null;
                Long target = null;
                Long progress = null;
                String group = null;
                if (!cursor.isNull(_cursorIndexOfDescription)) {
                    description = cursor.getString(_cursorIndexOfDescription);
                }
                if (!cursor.isNull(_cursorIndexOfSummary)) {
                    summary = cursor.getString(_cursorIndexOfSummary);
                }
                if (!cursor.isNull(_cursorIndexOfDetails)) {
                    details = cursor.getString(_cursorIndexOfDetails);
                }
                if (!cursor.isNull(_cursorIndexOfImage)) {
                    image = cursor.getString(_cursorIndexOfImage);
                }
                if (!cursor.isNull(_cursorIndexOfUrl)) {
                    url = cursor.getString(_cursorIndexOfUrl);
                }
                if (!cursor.isNull(_cursorIndexOfPoints)) {
                    points = Long.valueOf(cursor.getLong(_cursorIndexOfPoints));
                }
                if (!cursor.isNull(_cursorIndexOfTarget)) {
                    target = Long.valueOf(cursor.getLong(_cursorIndexOfTarget));
                }
                if (!cursor.isNull(_cursorIndexOfProgress)) {
                    progress = Long.valueOf(cursor.getLong(_cursorIndexOfProgress));
                }
                // The enum is chosen by ordinal: the int is an index into values(), so reordering
                // the AchievementCategory constants would change the meaning of stored rows.
                AchievementCategory type = AchievementCategory.values()[cursor.getInt(_cursorIndexOfType)];
                if (!cursor.isNull(_cursorIndexOfGroup)) {
                    group = cursor.getString(_cursorIndexOfGroup);
                }
                // No null check is made for timestamp.
                long timestamp = cursor.getLong(_cursorIndexOfTimestamp);
                // The status is converted before step, count and total are read, so a bad status
                // stops the row early.
                AchievementStatus2 status = AchievementStatusConverter.fromValue(cursor.getInt(_cursorIndexOfStatus));
                if (status != null) {
                    int step = cursor.getInt(_cursorIndexOfStep);
                    int count = cursor.getInt(_cursorIndexOfCount);
                    int total = cursor.getInt(_cursorIndexOfTotal);
                    AchievementEntry achievementEntry = new AchievementEntry(id, name, description, summary, details, image, url, points, target, progress, type, group, timestamp, status, step, count, total);
                    arrayList.add(achievementEntry);
                } else {
                    // Throws out of the loop; rows collected so far are lost, and the finally
                    // block still frees resources.
                    throw new IllegalStateException(missingStatusMessage);
                }
            }
            return arrayList;
        } finally {
            // Runs on every exit, including exceptions from column lookup.
            cursor.close();
            this.query.release();
        }
    }
}
