/*
 * Runs the stats API end to end through the games service. An in-memory Room database sits behind
 * the stats repository, and a served platform takes its answers from this class's answer method.
 * Tests steer that method through two fields: a delay before a submit is answered, and a failure
 * thrown for any operation. Results come back through callbacks, so each test polls with awaitMain
 * until its AtomicReference is filled.
 */
package games.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import app.graphql.data.ProfileFragment;
import app.graphql.data.Stat2;
import app.graphql2.AggregatedStatData;
import app.graphql2.AggregatedStatItem;
import app.graphql2.LookupQuery;
import app.graphql2.SubmitStatData;
import app.graphql2.TypedStatOutcome;
import app.stats.StatsRepository;
import com.apollographql.apollo3.api.Error;
import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.netflix.games.NetflixResult;
import com.netflix.games.progression.stats.AggregatedStat;
import com.netflix.games.progression.stats.StatRecord;
import com.netflix.games.progression.stats.SubmitStatRecordResult;
import com.netflix.games.progression.stats.db.Stat;
import com.netflix.games.progression.stats.db.StatsDatabase;
import stats.progression.SubmitStatsOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import progression.ServedPlatform;

// The stats jobs through StatsApiImpl and GamesService, with the stats database in memory (its own name is hidden)
// and the server's answers given by the test. Type names are hidden (""), so the answers' type names are "" too.
@RunWith(RobolectricTestRunner.class)
public class StatsApiTest {
    /**
     * Milliseconds the submit answer sleeps; at 2000 the submit ends with the timeout error
     * instead of the answer.
     */
    private long serverDelay;
    /**
     * When set, every operation fails with this exception before any answer is built.
     */
    private RuntimeException failure;

    private Operation.Data answer(Operation<?> operation) {
        if (failure != null) {
            throw failure;
        }
        // A lookup gets the aggregate alone, and any other operation is treated as a submit that
        // gets a single outcome for stat s1.
        if (operation instanceof LookupQuery) {
            return new AggregatedStatData(new AggregatedStatItem("", new Stat2("coins", 0, 130)));
        }
        try {
            // Only submits are delayed, because lookups have already returned above.
            Thread.sleep(serverDelay);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return new SubmitStatData(List.of(new TypedStatOutcome("", new ProfileFragment("s1", new Stat2("coins", 30, 130), null, null))));
    }

    /**
     * The database factory ignores its keys and name and builds an in-memory database that allows
     * main-thread queries, which the test's direct DAO reads rely on.
     */
    private final StatsRepository repository = new StatsRepository(RuntimeEnvironment.getApplication(), null,
            (keys, name) -> Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatsDatabase.class).allowMainThreadQueries().build());
    private final ServedPlatform served = new ServedPlatform(this::answer);
    /**
     * The service gets 300 as its last argument, and the timeout test's 2000 ms delay ends with
     * -6.
     */
    private final StatsApiImpl stats = new StatsApiImpl(new GamesService(RuntimeEnvironment.getApplication(), served.platform, repository, 300));

    @Test
    public void aStatSentNowComesBackWithItsAggregatedValue() throws InterruptedException {
        AtomicReference<NetflixResult<SubmitStatRecordResult>> result = new AtomicReference<>();
        stats.submitStatRecordNow(new StatRecord("coins", 30), result::set);
        ServedPlatform.awaitMain(() -> result.get() != null);
        assertNull(result.get().getError());
        // The record echoes the submitted 30, and the aggregate is the 130 from the served
        // outcome.
        assertEquals(new StatRecord("coins", 30), result.get().getData().getStatRecord());
        assertEquals(new AggregatedStat("coins", 130), result.get().getData().getAggregatedStat());
    }

    @Test
    public void aStatWithoutAnAnswerInTimeEndsWithTheTimeoutError() throws InterruptedException {
        serverDelay = 2000;
        AtomicReference<NetflixResult<SubmitStatRecordResult>> result = new AtomicReference<>();
        stats.submitStatRecordNow(new StatRecord("coins", 30), result::set);
        ServedPlatform.awaitMain(() -> result.get() != null);
        assertEquals(-6, result.get().getError().getCode());
    }

    private NetflixResult<AggregatedStat> aggregatedStat() throws InterruptedException {
        AtomicReference<NetflixResult<AggregatedStat>> result = new AtomicReference<>();
        stats.getAggregatedStat("coins", result::set);
        ServedPlatform.awaitMain(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theAggregatedValue() throws InterruptedException {
        assertEquals(new AggregatedStat("coins", 130), aggregatedStat().getData());
    }

    // A failed request answers at once, not with the timeout's -6: the network error with its code (-7), the server's
    // GraphQL errors with the internal error (-1).
    @Test
    public void aFailedRequestAnswersItsErrorAtOnce() throws InterruptedException {
        failure = new ApolloNetworkException("offline", null);
        assertEquals(-7, aggregatedStat().getError().getCode());
        AtomicReference<NetflixResult<SubmitStatRecordResult>> sent = new AtomicReference<>();
        stats.submitStatRecordNow(new StatRecord("coins", 30), sent::set);
        ServedPlatform.awaitMain(() -> sent.get() != null);
        assertEquals(-7, sent.get().getError().getCode());
        failure = null;
        // The failure must be cleared first, or it would still be thrown ahead of the GraphQL
        // errors now attached to normal answers.
        served.errors = List.of(new Error("cannot serve", null, null, null, null));
        assertEquals(-1, aggregatedStat().getError().getCode());
    }

    // A stat for later waits in the profile's queue; sending the queue then stops at its hidden query.
    @Test
    public void aStatForLaterIsQueued() throws InterruptedException {
        stats.submitStatRecord(new StatRecord("coins", 4));
        // The queued stat is written asynchronously, so the test waits until rows for profile-a
        // appear.
        ServedPlatform.awaitMain(() -> !repository.getDatabase().statsDao().findStats("profile-a").isEmpty());
        assertEquals("coins", repository.getDatabase().statsDao().findStats("profile-a").get(0).getStatName());
    }

    // A batch's answer must hold one outcome per stat; otherwise every stat of the batch fails (-1).
    @Test
    public void aBatchAnswerOfTheWrongSizeFailsEveryStat() {
        // Two stats go into the batch, but the answer below holds only one outcome.
        List<Stat> batch = List.of(new Stat("s1", "profile-a", "coins", 30, 5, 0, 0), new Stat("s2", "profile-a", "gems", 2, 6, 0, 0));
        SubmitStatsOperation operation = new SubmitStatsOperation(new ServedPlatform(this::answer).userAgent, batch, "profile-a");
        // buildResults is called directly, with no server round trip; the operation is built only
        // to be passed in.
        List<?> results = SubmitStatsOperation.buildResults(operation, List.of(new TypedStatOutcome("", new ProfileFragment("s1", null, null, null))));
        assertEquals(List.of(-1, -1), results.stream().map(r -> ((NetflixResult<?>) r).getError().getCode()).toList());
    }
}
