/*
 * Drives the game details fragment inside a ScreenHost activity against a fake GraphQL repository,
 * and checks what its views show for a canned answer and for a network failure. hosted builds a
 * LanguageUpdater.Source whose repository wraps the answer function's data in an ApolloResponse,
 * gives that source to a new GdpFragment, commits the fragment synchronously into the host's
 * container, and drains the main looper so loading has finished before any view is read. listing
 * builds the listing data for both the page's own game and its similar game. Only queries are
 * expected, and the fake repository throws on any mutation.
 */
package com.netflix.mediaclient.ui.gdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.graphql.data.CardFragment;
import app.graphql.data.ContentFragment;
import app.graphql.data.ContentRating;
import app.graphql.data.CountedFragmentData;
import app.graphql.data.GameCardData;
import app.graphql.data.InnerWrapperData;
import app.graphql.data.ListingFragment;
import app.graphql.data.NamedValue;
import app.graphql.data.OptionalNode;
import app.graphql.data.ProfileData2;
import app.graphql.data.RatingFragment;
import app.graphql2.GameListData;
import app.graphql2.GameProductInfo;
import app.graphql2.GameDetailQuery;
import app.language.LanguageUpdater;
import cache.CachePolicy;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.netflix.mediaclient.ui.ScreenHost;
import com.netflix.mediaclient.ui.menu.LoadingState;
import com.netflix.mediaclient.util.NetworkType;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery;
import graphql.ClientConfig;
import graphql.QueryBuilder;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game details page, hosted past its activity's integrity check: its request, its data, its error. */
@RunWith(RobolectricTestRunner.class)
public class GdpFragmentTest {
    /**
     * answer receives the query the fragment issued, so a test can assert on its variables before
     * returning data; an exception thrown by answer leaves executeQuery and becomes the fragment's
     * load failure.
     */
    private static GdpFragment hosted(Function<GameDetailQuery, GameListData> answer) {
        LanguageUpdater.Source source = new LanguageUpdater.Source();
        // A real QueryBuilder is used, so the fragment builds its request the same way as outside
        // tests.
        source.setQueryBuilder(new QueryBuilder(new ClientConfig(NetworkType.HIGH), RuntimeEnvironment.getApplication()));
        source.setGraphQLRepository(new GraphQLRepository() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public Object executeQuery(Query query, String authToken, String profileToken, Continuation continuation) {
                // Each response gets a fresh random request id, and the data comes from answer for
                // the cast GameDetailQuery.
                return new ApolloResponse.Builder(query, UUID.randomUUID(), answer.apply((GameDetailQuery) query)).build();
            }

            @Override
            public Object executeMutation(Mutation mutation, CachePolicy cachePolicy, String token, boolean applyFlag, String extraHeader, Continuation continuation) {
                // Loading the page only reads data, so a mutation here is unexpected and fails at
                // once.
                throw new IllegalStateException();
            }
        });
        // The 7 given here is the slot index that the first test asserts on the outgoing query.
        GdpFragment fragment = GdpFragment.Companion.newInstance(7, "uuid");
        // The fragment gets its source from this supplier, so it reaches the fake repository.
        fragment.setSource(() -> source);
        ScreenHost host = Robolectric.buildActivity(ScreenHost.class).setup().get();
        // commitNow creates the fragment's view before returning; the idle that follows lets the
        // load queued on the main looper run to completion.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static ListingFragment listing(String title, ContentRating rating) {
        // The entity id is "entity-" plus the title and the rating sits inside InnerWrapperData; a
        // null rating gives a listing with none, which is used for the similar game.
        return new ListingFragment("entity-" + title, 7, title, "Puzzle", null, new InnerWrapperData(rating), new ContentFragment(null));
    }

    @Test
    public void thePageShowsTheGamesDetailsAndItsRatingIcon() {
        ContentRating rating = new ContentRating("", null, null, "ES", null, null, null, null, null);
        // These details supply the languages, synopsis, release year, studio and one similar game,
        // which are the values the view assertions below expect.
        ProfileData2 details = new ProfileData2(null, null, null, List.of("English"), "A synopsis", 2024, null, new NamedValue("Studio"),
                null, null, null, List.of(new GameCardData("Game", listing("Other game", null), new OptionalNode(null))));
        GameProductInfo game = new GameProductInfo("Game", details, listing("Cymeria", rating), new RatingFragment(0, null, null, null),
                new CardFragment(0, null), new CountedFragmentData(0, null), new OptionalNode(null));
        View page = hosted(query -> {
            // Asserting inside the answer ties the request to the slot index passed to
            // newInstance.
            assertEquals(7, query.getSlotIndex());
            return new GameListData(List.of(new PinotGameDetailPageQuery.Game("Game", "entity-7", game)));
        }).requireView();

        assertTrue(page.findViewById(R.id.gdp_page).isShown());
        assertEquals("Cymeria", ((TextView) page.findViewById(R.id.gdp_name)).getText().toString());
        assertEquals("A synopsis", ((TextView) page.findViewById(R.id.gdp_synopsis)).getText().toString());
        assertEquals("Other game", ((TextView) page.findViewById(R.id.gdp_similar_games)).getText().toString());
        // The expected text is the listing's genre "Puzzle", an empty line, then the studio name,
        // the year 2024 and the single language "English", one per line.
        assertEquals("Puzzle\n\nStudio\n2024\nEnglish", ((TextView) page.findViewById(R.id.gdp_more_details)).getText().toString());
        // The ES board's provider: its hidden levels read "" here, so a level "" is its first icon.
        ImageView ratingIcon = page.findViewById(R.id.gdp_rating);
        assertEquals(R.drawable.ca_es_ratings_0, shadowOf(ratingIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void thePageEndsInItsErrorWhenTheServerCannotAnswer() {
        // The network exception is thrown from inside executeQuery, the same path a real offline
        // request would take.
        GdpFragment fragment = hosted(query -> { throw new ApolloNetworkException("offline", null); });

        // The fragment must end in the ERROR state and show its error view instead of staying in a
        // loading state.
        assertEquals(LoadingState.ERROR, fragment.getLoadingState());
        assertTrue(fragment.requireView().findViewById(R.id.gdp_error).isShown());
    }
}
