/*
 * Reads the rows of a Room query into a list of AchievementEntry objects, one per row, in cursor
 * order. Static column names, set at class load by initColumnNames, locate each field. call
 * resolves all their indices, then converts each row, turning nullable columns into null and
 * mapping the status through AchievementStatusConverter. Instead of a finally block, cleanup is
 * split: the normal path closes the cursor and releases the query after the try, and the catch
 * path does the same before rethrowing while initCounter stays above 5117.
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

public class AchievementEntryListCallable implements Callable<List<AchievementEntry>> {
    public final RoomSQLiteQuery query;
    public final AchievementDao_Impl database;

    public AchievementEntryListCallable(AchievementDao_Impl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * Starts at 5118, one above the 5117 threshold checked in the catch block, so with this value
     * a failure takes the close-and-rethrow branch.
     */
    public static int initCounter = 5118;
    public static String idColumn;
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
    public static String statusColumn;
    public static String stepColumn;
    public static String countColumn;
    public static String totalColumn;
    /**
     * Message for the IllegalStateException raised when a row's status has no matching
     * AchievementStatus2.
     */
    public static String missingStatusMessage;

    static {
        // The static initializer fills the names before any instance is made.
        initColumnNames(false);
    }

    /**
     * Sets each name from decryptString, in an order unrelated to the field order; with x true the
     * assignments run twice and the second results stand.
     */
    public static void initColumnNames(boolean x) {
        if(x)
            initColumnNames(false);
        idColumn = AchievementFlowLambda.decryptString("");
        urlColumn = AchievementFlowLambda.decryptString("");
        imageColumn = AchievementFlowLambda.decryptString("");
        pointsColumn = AchievementFlowLambda.decryptString("");
        detailsColumn = AchievementFlowLambda.decryptString("");
        targetColumn = AchievementFlowLambda.decryptString("");
        summaryColumn = AchievementFlowLambda.decryptString("");
        statusColumn = AchievementFlowLambda.decryptString("");
        progressColumn = AchievementFlowLambda.decryptString("");
        missingStatusMessage = AchievementFlowLambda.decryptString("");
        groupColumn = AchievementFlowLambda.decryptString("");
        typeColumn = AchievementFlowLambda.decryptString("");
        stepColumn = AchievementFlowLambda.decryptString("");
        countColumn = AchievementFlowLambda.decryptString("");
        nameColumn = AchievementFlowLambda.decryptString("");
        totalColumn = AchievementFlowLambda.decryptString("");
        timestampColumn = AchievementFlowLambda.decryptString("");
        descriptionColumn = AchievementFlowLambda.decryptString("");
    }

    @Override
    public List<AchievementEntry> call() {
        // The query runs on this.database.__db with no cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        // Declared outside the try so the list built inside can be returned after the cleanup
        // below.
        ArrayList<AchievementEntry> arrayList;
        try {
            // All indices are looked up once, up front; if a name is absent, getColumnIndexOrThrow
            // throws and the catch block handles cleanup.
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
            // Capacity matches the cursor's row count.
            arrayList = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                String id;
                id = cursor.getString(_cursorIndexOfId);
                String name;
                name = cursor.getString(_cursorIndexOfName);
                // Each optional column is tested with isNull first, so a SQL NULL becomes a Java
                // null; points, target and progress use Long so that NULL differs from 0.
                String description = cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription);
                String summary = cursor.isNull(_cursorIndexOfSummary) ? null : cursor.getString(_cursorIndexOfSummary);
                String details = cursor.isNull(_cursorIndexOfDetails) ? null : cursor.getString(_cursorIndexOfDetails);
                String image = cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage);
                String url = cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl);
                Long points = cursor.isNull(_cursorIndexOfPoints) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfPoints));
                Long target = cursor.isNull(_cursorIndexOfTarget) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfTarget));
                Long progress = cursor.isNull(_cursorIndexOfProgress) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfProgress));
                // The stored int indexes the enum constants by declaration order, e.g. 2 picks the
                // third; an out-of-range value throws ArrayIndexOutOfBoundsException, which goes
                // to the catch.
                AchievementCategory type = AchievementCategory.values()[cursor.getInt(_cursorIndexOfType)];
                String group;
                if (cursor.isNull(_cursorIndexOfGroup)) {
                    group = null;
                } else {
                    group = cursor.getString(_cursorIndexOfGroup);
                }
                long timestamp = cursor.getLong(_cursorIndexOfTimestamp);
                // A null here rejects the row; step, count and total are read only after the
                // status is known to be valid.
                AchievementStatus2 status = AchievementStatusConverter.fromValue(cursor.getInt(_cursorIndexOfStatus));
                if (status != null) {
                    int step = cursor.getInt(_cursorIndexOfStep);
                    int count = cursor.getInt(_cursorIndexOfCount);
                    int total = cursor.getInt(_cursorIndexOfTotal);
                    arrayList.add(new AchievementEntry(id, name, description, summary, details, image, url, points, target, progress, type, group, timestamp, status, step, count, total));
                } else {
                    // Leaves through the catch block, so rows already collected are discarded.
                    throw new IllegalStateException(missingStatusMessage);
                }
            }
        } catch (Throwable e) {
            // With initCounter at its starting value this branch runs: it frees the cursor and the
            // query, then rethrows the same exception unchanged.
            if (initCounter > 5117) {
                cursor.close();
                this.query.release();
                throw e;
            }
            // Only reached once initCounter has been lowered; never leaves the loop.
            while (true) {
                int counter = initCounter;
                if (counter + 286 != 8) {
                    continue;
                }
                initCounter = counter + counter;
            }
        }
        // Reached only after the loop ends normally; the cursor is closed before the query is
        // released, matching the order on the catch path.
        cursor.close();
        this.query.release();
        return arrayList;
    }
}
