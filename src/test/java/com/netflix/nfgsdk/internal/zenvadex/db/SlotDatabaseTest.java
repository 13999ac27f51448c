/*
 * Runs the slot DAO against an in-memory Room database. Before each test, setup writes the SQL and
 * column names into the static fields the schema callback and the query classes read, and only
 * then builds the database. Every write and read goes through the callable and query wrappers
 * around the same SlotDaoImpl. close() discards the in-memory data, so each test starts empty.
 */
package com.netflix.nfgsdk.internal.zenvadex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.zenvadex.DeleteSlotStatement;
import app.zenvadex.FindSlotQuery;
import app.zenvadex.InsertSlotCallable;
import app.zenvadex.RemoveSlotCallable;
import app.zenvadex.SlotInsertAdapter;
import app.zenvadex.SlotListQuery;
import app.zenvadex.state.SlotDaoImpl;

// The schema's and the DAO's SQL and column names are hidden (""), so the test gives its own where the code keeps them.
@RunWith(RobolectricTestRunner.class)
public class SlotDatabaseTest {
    private ZenvaDexDatabase database;
    private SlotDaoImpl dao;

    @Before
    public void open() {
        // The three schema statements all get this one table. IF NOT EXISTS lets the second and
        // third run without error. The key on profile, slot and state makes INSERT OR REPLACE
        // overwrite a row with the same three values.
        String table = "CREATE TABLE IF NOT EXISTS slots (profile TEXT NOT NULL, slot TEXT NOT NULL, content TEXT,"
                + " state INTEGER NOT NULL, snapshot TEXT, request TEXT, time TEXT, PRIMARY KEY(profile, slot, state))";
        ZenvaDexSchemaCallback.createTableSqlOne = table;
        ZenvaDexSchemaCallback.createTableSqlTwo = table;
        ZenvaDexSchemaCallback.createTableSqlThree = table;
        SlotInsertAdapter.insertSql = "INSERT OR REPLACE INTO slots VALUES (?, ?, ?, ?, ?, ?, ?)";
        DeleteSlotStatement.sql = "DELETE FROM slots WHERE profile = ? AND slot = ?";
        // Each line sets a FindSlotQuery field and a SlotListQuery field to the same column. Both
        // readers thus get the seven columns in the table's order.
        FindSlotQuery.slotScopeColumn = SlotListQuery.slotTagColumnUnused = "profile";
        FindSlotQuery.slotNameColumn = SlotListQuery.slotIdColumnUnused = "slot";
        FindSlotQuery.slotKeyColumn = SlotListQuery.slotKeyColumnUnused = "content";
        FindSlotQuery.slotTypeColumn = SlotListQuery.slotValueColumnUnused = "state";
        FindSlotQuery.slotIdColumn = SlotListQuery.slotTypeColumnUnused = "snapshot";
        FindSlotQuery.slotValueColumn = SlotListQuery.slotNameColumnUnused = "request";
        FindSlotQuery.slotTagColumn = SlotListQuery.slotScopeColumnUnused = "time";
        // Room throws on queries made on the main thread unless they are allowed. These tests run
        // on it.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZenvaDexDatabase.class)
                .allowMainThreadQueries().build();
        dao = (SlotDaoImpl) database.getZenvaDexDao();
    }

    @After
    public void close() {
        database.close();
    }

    private RoomSQLiteQuery query(String sql, String... args) {
        // Bind positions start at 1, so "p1" and "save1" go to positions 1 and 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindString(i + 1, args[i]);
        }
        return query;
    }

    @Test
    public void slotsAreWrittenReadListedAndRemovedThroughTheDao() {
        new InsertSlotCallable(dao, new Slot("p1", "save1", "QUJD", 3, null, "u1", "2024-01-01T00:00:00Z")).call();
        // The arguments follow the VALUES order: profile, slot, content, state, snapshot, request,
        // time. "snap" therefore lands in the snapshot column.
        new InsertSlotCallable(dao, new Slot("p1", "save2", null, 0, "snap", null, null)).call();

        Slot read = new FindSlotQuery(dao, query("SELECT * FROM slots WHERE profile = ? AND slot = ?", "p1", "save1")).call();
        // assertEquals compares through Slot's equals, so all seven values must survive the round
        // trip.
        assertEquals(new Slot("p1", "save1", "QUJD", 3, null, "u1", "2024-01-01T00:00:00Z"), read);

        new RemoveSlotCallable(dao, "p1", "save1").call();
        // The query has no profile filter, so no save1 row may remain anywhere. A query that
        // matches nothing gives null, not an exception.
        assertNull(new FindSlotQuery(dao, query("SELECT * FROM slots WHERE slot = ?", "save1")).call());
        List<Slot> rest = new SlotListQuery(dao, query("SELECT * FROM slots WHERE profile = ?", "p1")).call();
        assertEquals(1, rest.size());
        // The snapshot column comes back into snapshotId.
        assertEquals("snap", rest.get(0).snapshotId);
    }
}
