/*
 * Each test fills the table's SQL and column fields, then builds an in-memory Room database and a
 * repository over it. The first test applies an offline result through AchievementSyncManager,
 * then replays the pending entry with PendingUnlockSync, first without a repository and then
 * against a MockWebServer answering 500. The second test checks how upsertAll merges incoming rows
 * into local unlocks. The third applies network results. Stored statuses are read straight from
 * the status column with SQL.
 */
package app.achievements.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import achievements.data.AchievementCategory;
import achievements.data.AchievementDao_Impl;
import achievements.data.AchievementRepository;
import achievements.data.AchievementStatus2;
import achievements.data.AchievementDaoKt;
import achievements.query.AchievementEntryQuery;
import achievements.query.LazyQueryStatement;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import androidx.room.Room;
import app.achievements.client.AchievementStore;
import app.achievements.upload.AchievementResult;
import app.achievements.upload.AchievementSource;
import app.achievements3.SingleAchievementResult;
import app.provider.ClientTransport;
import com.netflix.games.progression.achievements.db.AchievementDatabase;
import com.netflix.games.progression.achievements.db.AchievementDatabase_Impl;
import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.netflix.mediaclient.service.user.UserAgent;
import cache.CachePolicy;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Query;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;
import kotlin.coroutines.Continuation;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.ApolloClientWrapper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// An unlock that can't reach the server is kept on the device as failed, and each later sync uploads it again
// until the server confirms it; an unlock the server doesn't know is dropped. The table's SQL and column names
// are hidden, so the test gives its own where the code keeps them (the database's and the DAO's public fields).
@RunWith(RobolectricTestRunner.class)
public class AchievementUnlockRetryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private AchievementDatabase database;
    private AchievementRepository repository;
    /**
     * The source gets a repository only in the first test's last step, so the syncs before that
     * run without one.
     */
    private final AchievementSource network = new AchievementSource(new AchievementStore());

    /**
     * Builds an entry for profile p1 with title "Title " + name, category REMOTE, and lastUpdated
     * and the three counters at zero. That makes 17 arguments, one per column of the test table
     * and per placeholder of the insert.
     */
    static AchievementEntry entry(String name, AchievementStatus2 status) {
        return new AchievementEntry("p1", name, "Title " + name, null, null, null, null, null, null, null,
                AchievementCategory.REMOTE, null, 0L, status, 0, 0, 0);
    }

    // The repository seam over the transport's Apollo client (the repository itself waits for the platform).
    static class ClientRepository implements GraphQLRepository {
        private final ApolloClientWrapper wrapper = new ApolloClientWrapper();

        @Override
        public Object executeQuery(Query query, String authToken, String profileToken, Continuation continuation) {
            // Both methods ignore the tokens, cache policy and flags, run the operation on the
            // wrapper's client, and pass the coroutine continuation through.
            return wrapper.getClient().query(query).execute(continuation);
        }

        @Override
        public Object executeMutation(Mutation mutation, CachePolicy cachePolicy, String token, boolean applyFlag,
                String extraHeader, Continuation continuation) {
            return wrapper.getClient().mutation(mutation).execute(continuation);
        }
    }

    @Before
    public void openDatabase() {
        // These static fields are set before the database is built, so the created table and each
        // statement that reads them use these names.
        AchievementDatabase_Impl.createTableSql = "CREATE TABLE ach (profileGuid TEXT NOT NULL, name TEXT NOT NULL, title TEXT, "
                + "lockedDescription TEXT, unlockedDescription TEXT, lockedIcon TEXT, unlockedIcon TEXT, unlockedAt INTEGER, "
                + "readAt INTEGER, updatedAt INTEGER, category INTEGER NOT NULL, extra TEXT, lastUpdated INTEGER NOT NULL, "
                + "status INTEGER NOT NULL, notifyRetryCount INTEGER NOT NULL, unlockRetryCount INTEGER NOT NULL, "
                + "rating INTEGER NOT NULL, PRIMARY KEY(profileGuid, name))";
        AchievementDatabase_Impl.tableName = "ach";
        // The 17 placeholders follow the table's column order, which is also the order of the
        // entry constructor's arguments.
        AchievementDao_Impl.insertSql = "INSERT OR REPLACE INTO ach VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The upsert looks a row up by profileGuid and name, the same pair that forms the table's
        // primary key.
        AchievementDaoKt.setUpsertSqlStart("SELECT * FROM ach WHERE profileGuid = ? AND name = ?");
        // The query's field names do not match the table's columns; each one is tied to a column
        // by position, so for example descriptionColumn reads title and kindColumn reads status.
        AchievementEntryQuery.idColumn = "profileGuid";
        AchievementEntryQuery.nameColumn = "name";
        AchievementEntryQuery.descriptionColumn = "title";
        AchievementEntryQuery.iconColumn = "lockedDescription";
        AchievementEntryQuery.imageColumn = "unlockedDescription";
        AchievementEntryQuery.thumbnailColumn = "lockedIcon";
        AchievementEntryQuery.extraColumn = "unlockedIcon";
        AchievementEntryQuery.startedAtColumn = "unlockedAt";
        AchievementEntryQuery.completedAtColumn = "readAt";
        AchievementEntryQuery.updatedAtColumn = "updatedAt";
        AchievementEntryQuery.stateColumn = "category";
        AchievementEntryQuery.noteColumn = "extra";
        AchievementEntryQuery.progressColumn = "lastUpdated";
        AchievementEntryQuery.kindColumn = "status";
        AchievementEntryQuery.sortColumn = "notifyRetryCount";
        AchievementEntryQuery.rankColumn = "unlockRetryCount";
        AchievementEntryQuery.flagsColumn = "rating";
        // allowMainThreadQueries lets the runBlocking calls and the cursor reads run on the test
        // thread.
        database = Room.inMemoryDatabaseBuilder(context, AchievementDatabase.class).allowMainThreadQueries().build();
        repository = new AchievementRepository(context);
        // The repository is given this database after construction, so everything it stores lands
        // in the table that storedStatus reads.
        repository.setDatabase(database);
    }

    @After
    public void close() throws Exception {
        // openDatabase builds a new in-memory database for each test, so closing it here leaves no
        // rows for the next test.
        database.close();
        server.shutdown();
    }

    private int storedStatus(String name) {
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase()
                .query("SELECT status FROM ach WHERE name = ?", new Object[] {name})) {
            // This gives -1 when no row has the name, which is how the third test detects a
            // deleted entry; the query ignores profileGuid because every entry uses p1.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    private void syncPending(AchievementEntry pending) throws InterruptedException {
        // runBlocking with a lambda that takes the continuation is how Java calls the suspend
        // function here; the list holds only the one pending entry.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new PendingUnlockSync().syncInChunks("p1", Collections.singletonList(pending), repository, network,
                        network.getClient(), continuation));
    }

    @Test
    public void anUnlockWithoutTheServerIsKeptAndUploadedAgainOnTheNextSync() throws Exception {
        // The UserAgent is a dynamic proxy whose getCurrentProfileGuid answers p1; every other
        // method it is asked returns null.
        UserAgent user = (UserAgent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserAgent.class},
                (proxy, method, args) -> method.getName().equals("getCurrentProfileGuid") ? "p1" : null);
        AchievementSyncManager unlocker = new AchievementSyncManager(context, user, repository, network);
        AchievementEntry pending = entry("a1", AchievementStatus2.UNLOCK_PENDING);
        // applyEntries receives a single UNAVAILABLE result for the pending entry.
        List<AchievementResult> offline = Collections.singletonList(
                new AchievementResult.DetailedResult(app.achievements3.AchievementRequestStatus.UNAVAILABLE, pending, null));

        SingleAchievementResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                unlocker.applyEntries(offline, "p1", pending, continuation));

        assertSame(app.achievements3.AchievementRequestStatus.UNAVAILABLE, result.getStatus());
        // applyEntries returns that same UNAVAILABLE status and stores the entry as UNLOCK_FAILED
        // in place of UNLOCK_PENDING.
        assertEquals(AchievementStatus2.UNLOCK_FAILED.code, storedStatus("a1"));

        // Still no server: the entry stays as it is
        syncPending(pending);
        assertEquals(AchievementStatus2.UNLOCK_FAILED.code, storedStatus("a1"));

        // The server is reached but fails: the unlock went out (its variables' names are hidden) and stays to be retried
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        // The endpoint property is set before ClientRepository is built, because its
        // ApolloClientWrapper is created along with it.
        System.setProperty(ClientTransport.ENDPOINT_SETTING, server.url("/").toString());
        network.setRepository(new ClientRepository());
        syncPending(pending);
        // One request shows the unlock was sent once; after the 500 answer the row stays
        // UNLOCK_FAILED for a later sync.
        assertEquals(1, server.getRequestCount());
        assertEquals(AchievementStatus2.UNLOCK_FAILED.code, storedStatus("a1"));
    }

    private void store(AchievementEntry... entries) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repository.upsertAll(Arrays.asList(entries), continuation));
    }

    @Test
    public void theServersListKeepsALocalUnlockUntilTheServerHasIt() throws Exception {
        // The local rows come first: a1 failed its upload and a2 is still pending.
        store(entry("a1", AchievementStatus2.UNLOCK_FAILED), entry("a2", AchievementStatus2.UNLOCK_PENDING));

        // The server still lists a1 as locked, and a2 as unlocked already
        store(entry("a1", AchievementStatus2.RESOLVED), entry("a2", AchievementStatus2.UNLOCKED));

        // upsertAll keeps a1's UNLOCK_FAILED over the incoming RESOLVED, but takes UNLOCKED for
        // a2.
        assertEquals(AchievementStatus2.UNLOCK_FAILED.code, storedStatus("a1"));
        assertEquals(AchievementStatus2.UNLOCKED.code, storedStatus("a2"));
    }

    @Test
    public void theServersConfirmationIsWrittenBackAndAnUnknownAchievementDropped() throws Exception {
        // The delete statement is supplied so the entry the server does not know can be removed by
        // profile and name.
        LazyQueryStatement.queryText = "DELETE FROM ach WHERE profileGuid = ? AND name = ?";
        AchievementEntry unknown = entry("a2", AchievementStatus2.UNLOCK_FAILED);
        store(entry("a1", AchievementStatus2.UNLOCK_FAILED), unknown);

        // The results are stored first; their log entries then stop at the metadata's hidden query
        assertThrows(SQLiteException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new PendingUnlockSync().applyNetworkResults(Arrays.asList(
                        new AchievementResult.EntryResult(entry("a1", AchievementStatus2.UNLOCKED)),
                        new AchievementResult.DetailedResult(app.achievements3.AchievementRequestStatus.UNKNOWN_ACHIEVEMENT, unknown, null)),
                        network.getClient(), repository, "p1", continuation)));

        // Although the call threw, a1 holds the UNLOCKED from its EntryResult, and the
        // UNKNOWN_ACHIEVEMENT entry a2 has no row left.
        assertEquals(AchievementStatus2.UNLOCKED.code, storedStatus("a1"));
        assertEquals(-1, storedStatus("a2"));
    }
}
