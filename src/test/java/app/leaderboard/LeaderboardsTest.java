/*
 * Runs each leaderboard fetcher and remote against a ServedPlatform whose user agent answers every
 * GraphQL operation through answer(), which picks canned data by operation class. All answers
 * share one entry (ENTRY) and one page (PAGE), so assertTheEntry checks the same mapped values for
 * single entries and for page contents. run() drives each suspend fetch to completion with
 * runBlocking and returns the result for the test to cast.
 */
package app.leaderboard;

import static org.junit.Assert.assertEquals;

import app.graphql.data.FullHandle;
import app.graphql.data.HandleHolder;
import app.graphql.data.ItemFragment3;
import app.graphql.data.LeaderboardEntryWrapper;
import app.graphql.data.ListFragment;
import app.graphql.data.NodeWrapper;
import app.graphql.data.PageInfo2;
import app.graphql.data.PageInfoHolder;
import app.graphql.data.PairData;
import app.graphql.data.UserRef;
import app.graphql.data.ValuedFragmentData;
import app.graphql2.*;
import app.leaderboard.remote.*;
import app.leaderboards.LeaderboardResult;
import com.apollographql.apollo3.api.Operation;
import com.netflix.games.leaderboards.internal.LeaderboardEntry;
import com.netflix.games.leaderboards.internal.LeaderboardStatus;
import com.netflix.games.leaderboards.internal.Leaderboards;
import com.netflix.games.player.profiles.Profile;
import com.netflix.games.progression.leaderboards.FetchDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import progression.ServedPlatform;

// The leaderboards' jobs, the server's answers given in the shape the operations read.
// Every type name is hidden (""), so an answer's type names are "" too.
@RunWith(RobolectricTestRunner.class)
public class LeaderboardsTest {
    /**
     * assertTheEntry expects position 7 and rank 3 from the 3 and 7 given here, so any change in
     * how these two fields are mapped shows up there; the score is 1200 and the player has id
     * "player-1" and handle "Ace".
     */
    private static final ValuedFragmentData ENTRY =
            new ValuedFragmentData(3, 7, 1200L, new UserRef("", new ItemFragment3("player-1", new HandleHolder("", new FullHandle("Ace")))));
    /**
     * Page info: start cursor "c1", end cursor "c2", more after the end true, more before the
     * start false; pagesOfEntries reads them back in that order.
     */
    private static final ListFragment PAGE = new ListFragment(new PageInfoHolder("", new PageInfo2("c1", "c2", true, false)),
            List.of(new NodeWrapper(new LeaderboardEntryWrapper("", ENTRY))));

    /**
     * Each of the four class checks returns a different answer shape. Any other operation,
     * including the one CurrentLeaderboardInfoRemote sends, falls through to the info answer at
     * the end.
     */
    private static Operation.Data answer(Operation<?> operation) {
        if (operation instanceof PageQuery) {
            return new EntryQueryData(new LeaderboardResult3("", new PlayerState("lb", new LeaderboardItem("", ENTRY))));
        }
        if (operation instanceof RecordQuery) {
            return new LeaderboardData3(new LeaderboardData4("", new NamedTopEntries("lb", new LeaderboardSummary("", PAGE))));
        }
        if (operation instanceof EntriesQuery) {
            return new LeaderboardData5(new LeaderboardRef("", new NamedEntryList("lb", new LeaderboardEntriesNode("", PAGE))));
        }
        if (operation instanceof ProfileQuery) {
            return new LeaderboardData9(new NgpLeaderboardWrapper("", new EntryListItem("lb", new LeaderboardSummary("", PAGE))));
        }
        // The info answer holds name "lb", count 40 and a pair of dates, whose first is read back
        // as the next start date and second as the start date.
        return new LeaderboardData6(new app.graphql2.LeaderboardResult("", new TournamentEntry("lb", 40, new RecurringStates("", new PairData("2027-01-08", "2027-01-01")))));
    }

    /**
     * ServedPlatform takes the answer function; its userAgent is what each fetcher below is given.
     */
    private final ServedPlatform served = new ServedPlatform(LeaderboardsTest::answer);

    /**
     * The argument is the JVM form of a Kotlin suspend function, taking a continuation;
     * runBlocking supplies one and blocks until the fetch returns.
     */
    private static Object run(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Object>, Object> fetch) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> fetch.invoke(c));
    }

    private static void assertTheEntry(LeaderboardEntry entry) {
        // Integer, Long and Profile values in one list are compared element by element, so the
        // score must come back as a Long and the player as a Profile equal to ("player-1", "Ace").
        assertEquals(List.of(7, 3, 1200L, new Profile("player-1", "Ace")),
                List.of(entry.getPosition(), entry.getRank(), entry.getScore(), entry.getPlayer()));
    }

    // Through NetflixGames nobody is signed in, so each request of LeaderboardsImpl ends at its player check
    // (progression.NetflixGamesProgressionTest). The tests below begin behind that check, at the fetchers.
    @Test
    public void thePlayersEntry() throws InterruptedException {
        // The entry fetcher's PageQuery answer wraps ENTRY directly, with no page around it.
        Leaderboards.LeaderboardEntryResult result =
                (Leaderboards.LeaderboardEntryResult) run(new LeaderboardEntryFetcher(served.userAgent, "lb")::fetchEntry);
        assertEquals(LeaderboardStatus.OK, result.getStatus());
        assertTheEntry(result.getEntry());
    }

    @Test
    public void pagesOfEntries() throws InterruptedException {
        // Three different fetchers, each reading a different answer shape that wraps PAGE, must
        // produce the same LeaderboardResult.
        for (Object fetched : List.of(run(new CurrentLeaderboardPageRemote("lb", 10, served.userAgent)::fetch),
                run(new LeaderboardEntriesFetcher("lb", 10, served.userAgent)::fetchEntries),
                run(new CurrentLeaderboardEntriesRemote("lb", "c2", 10, FetchDirection.AFTER, served.userAgent)::fetch))) {
            LeaderboardResult result = (LeaderboardResult) fetched;
            assertEquals(LeaderboardStatus.OK, result.getStatus());
            // The cursors and flags come straight from PAGE's page info.
            assertEquals(List.of("c1", "c2", true, false), List.of(result.getPage().getStartCursor(), result.getPage().getEndCursor(),
                    result.getPage().hasMoreAfterEnd(), result.getPage().hasMoreBeforeStart()));
            assertTheEntry(result.getPage().getLeaderboardEntries().get(0));
        }
    }

    @Test
    public void theLeaderboardsInfo() throws InterruptedException {
        Leaderboards.LeaderboardInfoResult result =
                (Leaderboards.LeaderboardInfoResult) run(new CurrentLeaderboardInfoRemote(served.userAgent, "lb")::fetch);
        // Name and count come from the TournamentEntry, and the two dates from its nested pair.
        assertEquals(List.of("lb", 40, "2027-01-08", "2027-01-01"), List.of(result.getInfo().getLeaderboardName(),
                result.getInfo().getCount(), result.getInfo().getNextStartDate(), result.getInfo().getStartDate()));
    }
}
