/*
 * Exercises the menu's game discovery from four sides: the page query DiscoveryRepoImpl sends,
 * paging of carousel sections in MenuSettingsViewModel, the navigation events for a clicked game
 * card, and the contrast of a rendered section title. answering turns a lambda over call arguments
 * into an interface proxy, so a fake repository tells calls apart only by their arguments; game
 * and section build fixtures. View models run on the unconfined dispatcher, and tests drain the
 * main looper with idle before reading state.
 */
package com.netflix.mediaclient.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.core.graphics.ColorUtils;

import app.graphql.data.AppIconTreatment;
import app.graphql.data.CardFragment2;
import app.graphql.data.CarouselSectionWrapper;
import app.graphql.data.Connection2;
import app.graphql.data.ContentFragment;
import app.graphql.data.CursorEdge2;
import app.graphql.data.CursorPageInfo;
import app.graphql.data.Edge;
import app.graphql.data.GameSummaryWrapper;
import app.graphql.data.InnerWrapperData;
import app.graphql.data.ItemDetails;
import app.graphql.data.LinkInfo;
import app.graphql.data.ListingFragment;
import app.graphql.data.NavigationActionsData;
import app.graphql.data.PackageRef;
import app.graphql.data.PageConnection;
import app.graphql.data.PageInfo3;
import app.graphql.data.PosterFragment;
import app.graphql.data.UnifiedEntity;
import app.graphql2.MenuPageQuery;
import app.language.LanguageUpdater;
import cache.CachePolicy;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Query;
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.netflix.games.discovery.cl.DiscoveryClImpl;
import com.netflix.games.discovery.models.GameTrackingInfo;
import com.netflix.games.discovery.models.GraphQLGame;
import com.netflix.games.discovery.network.DiscoveryPageResult;
import com.netflix.games.discovery.network.DiscoverySectionResult;
import com.netflix.games.discovery.uiInfra.DiscoveryRepoImpl;
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo;
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo;
import com.netflix.mediaclient.ui.ScreenHost;
import com.netflix.mediaclient.util.NetworkType;
import com.netflix.nfgsdk.R;
import gamediscovery.GameDiscoveryContentKt;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;
import graphql.ClientConfig;
import graphql.QueryBuilder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import status.Status2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu's discovery: the page request, a section's paging, and where a game card leads. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    /**
     * The handler ignores which method was called and passes only its arguments to answer, so one
     * lambda serves every method of the interface.
     */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, java.util.function.Function<Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> answer.apply(args));
    }

    private static GraphQLGame game(String packageName) {
        // The tracking info's 7 and "entity-7" match the game's own id and entity, which the
        // details event is checked against.
        GameTrackingInfo tracking = new GameTrackingInfo("page", 0, 0, "entity-7", null);
        // A null package name gives a game with no store action; the click test uses this to pick
        // the store event or the details event.
        NavigationActionsData store = packageName == null ? null : new NavigationActionsData("Store", new PackageRef("Package", packageName), null);
        return new GraphQLGame(7, "entity-7", "Game", store, new LinkInfo("https://link", null), tracking);
    }

    /**
     * Builds a section with one game tile titled gameTitle and page info whose end cursor is
     * "end-" plus the title, for example section("first", "a", true) gives cursor "end-first" with
     * a further page.
     */
    private static ItemDetails section(String title, String gameTitle, boolean hasNextPage) {
        ListingFragment listing = new ListingFragment("id", 7, gameTitle, null, null, new InnerWrapperData(null), new ContentFragment(null));
        UnifiedEntity entity = new UnifiedEntity("Game", "entity-" + gameTitle, new GameSummaryWrapper("Game", listing));
        PosterFragment poster = new PosterFragment("poster", null, null, entity);
        PageConnection games = new PageConnection(1, List.of(new Edge("e", new AppIconTreatment("Tile", poster))), new CursorPageInfo(hasNextPage, "end-" + title));
        return new ItemDetails("name", title, null, null, null, games);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePageRequestGoesToTheRepositoryWithTheBuildersImageInputs() throws Exception {
        // Every query the repository receives is recorded so the test can inspect the request
        // after the call fails.
        List<Query<?>> asked = new ArrayList<>();
        LanguageUpdater.Source source = new LanguageUpdater.Source();
        QueryBuilder builder = new QueryBuilder(new ClientConfig(NetworkType.HIGH), RuntimeEnvironment.getApplication());
        source.setQueryBuilder(builder);
        source.setGraphQLRepository(new GraphQLRepository() {
            @Override
            public Object executeQuery(Query query, String authToken, String profileToken, Continuation continuation) {
                asked.add(query);
                // Throwing after recording makes fetchDiscoveryConfig take its failure path, which
                // must come back as NETWORK_ERROR.
                throw new ApolloNetworkException("offline", null);
            }

            @Override
            public Object executeMutation(Mutation mutation, CachePolicy cachePolicy, String token, boolean applyFlag, String extraHeader, Continuation continuation) {
                throw new IllegalStateException();
            }
        });

        // runBlocking runs the suspending fetch on this thread and returns the DiscoveryPageResult
        // it produces.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new DiscoveryRepoImpl(() -> source).fetchDiscoveryConfig(continuation));

        assertEquals(Status2.NETWORK_ERROR, ((DiscoveryPageResult.Error) result).getStatus());
        MenuPageQuery query = (MenuPageQuery) asked.get(0);
        // The page request asks for 20 items per page.
        assertEquals(Integer.valueOf(20), query.getPageSize());
        // The first filter must equal the builder's compact input and the second its default
        // input, so the image inputs come from the builder and not from the repository.
        assertEquals(builder.buildCompactQuery(), query.getFirstFilter());
        assertEquals(builder.buildDefaultQuery(), query.getSecondFilter());
        // The variables' names are hidden (""), so only the streaming writer the transport uses can hold them all.
        okio.Buffer json = new okio.Buffer();
        // A null indent makes the writer produce compact JSON, the form the expected string below
        // uses.
        BufferedSinkJsonWriter writer = new BufferedSinkJsonWriter(json, null);
        // Variables are written as fields, so they must sit inside an object that is opened first
        // and closed afterwards.
        writer.beginObject();
        query.serializeVariables(writer, CustomScalarAdapters.Empty);
        writer.endObject();
        // Flushing pushes the written bytes into the buffer before it is read.
        writer.flush();
        // page size, the empty slot, the compact and the default image inputs (type, field selections, size, render), the page
        assertEquals("{\"\":20,\"\":null,\"\":{\"\":\"\",\"\":[\"\",\"\"],\"\":{\"\":300}},"
                + "\"\":{\"\":\"\",\"\":[\"\",\"\"],\"\":{\"\":240},\"\":{\"\":\"\",\"\":\"\"}},\"\":{\"\":\"\"}}", json.readUtf8());
    }

    @Test
    public void aSectionPagesOnAndAFailedPageMarksOnlyItsOwnSection() {
        // Two carousel sections that both have a further page: "first" holds game "a" and ends at
        // "end-first", "second" holds "b" and ends at "end-second"; the page itself has no next
        // page.
        CardFragment2 page = new CardFragment2("Page", "page-1", null, null, null, new Connection2(2, List.of(
                new CursorEdge2("c1", new CarouselSectionWrapper("Carousel", section("first", "a", true))),
                new CursorEdge2("c2", new CarouselSectionWrapper("Carousel", section("second", "b", true)))), new PageInfo3(false, null)));
        // A one-argument call is the page fetch; for other calls a first argument of "c1" returns
        // one more game "more" with no further page, and any other value fails with NETWORK_ERROR.
        DiscoveryRepo repo = answering(DiscoveryRepo.class, args -> args.length == 1
                ? new DiscoveryPageResult.Success(page)
                : "c1".equals(args[0]) ? new DiscoverySectionResult.Success(section("first", "more", false))
                : new DiscoverySectionResult.Error(Status2.NETWORK_ERROR, "down", null));
        // The menu and achievements repositories answer null to every call, and the unconfined
        // dispatcher runs the view model's coroutines in place.
        MenuSettingsViewModel viewModel = new MenuSettingsViewModel(answering(MenuRepository.class, args -> null),
                answering(AchievementsRepo.class, args -> null), repo, new DiscoveryClImpl(), Dispatchers.getUnconfined());

        viewModel.fetchGamePage();
        idle();
        assertEquals(LoadingState.IDLE, viewModel.getGamePageState().getValue().getPageLoadingState());
        // Each request carries the page id, the section's cursor id, the position of its entry in
        // the section list checked below, and the end cursor from its page info.
        viewModel.fetchMoreGamesForSection(new FetchMoreGamesBySectionParams("page-1", "c1", 0, "end-first"));
        viewModel.fetchMoreGamesForSection(new FetchMoreGamesBySectionParams("page-1", "c2", 1, "end-second"));
        idle();

        List<GameSectionState> sections = viewModel.getGamePageState().getValue().getGameSectionsStates();
        assertEquals(LoadingState.IDLE, sections.get(0).getSectionLoadingState());
        // Section "first" keeps "a" and appends "more"; hasNextPage now comes from the new page,
        // which has none.
        assertEquals(List.of("a", "more"), sections.get(0).getData().getGames().stream().map(GraphQLGame::getTitle).toList());
        assertEquals(false, sections.get(0).getData().getHasNextPage());
        // The second section's failure marks only that section ERROR and keeps its one game "b",
        // while the first section stays IDLE.
        assertEquals(LoadingState.ERROR, sections.get(1).getSectionLoadingState());
        assertEquals(1, sections.get(1).getData().getGames().size());
    }

    @Test
    public void aCardWithAStorePackageOpensTheGameAndOneWithoutOpensItsDetailsPage() {
        MenuSettingsViewModel viewModel = new MenuSettingsViewModel(answering(MenuRepository.class, args -> null),
                answering(AchievementsRepo.class, args -> null), answering(DiscoveryRepo.class, args -> null),
                new DiscoveryClImpl(), Dispatchers.getUnconfined());
        List<MenuSettingsViewModel.Event> events = new ArrayList<>();
        // observeForever collects every event without a lifecycle owner, in the order they are
        // emitted.
        viewModel.getNavigateTo().observeForever(events::add);

        // A game with a store package must produce an OpenGameOrInPlayStore event carrying that
        // package and the game's link.
        viewModel.onGameClicked(game("com.example.game"));
        idle();
        // A game with no package must produce OpenGameDetails with id 7 and entity "entity-7".
        viewModel.onGameClicked(game(null));
        idle();

        MenuSettingsViewModel.Event.OpenGameOrInPlayStore store = (MenuSettingsViewModel.Event.OpenGameOrInPlayStore) events.get(0);
        assertEquals("com.example.game", store.getGamePackageName());
        assertEquals("https://link", store.getUniversalDeeplink());
        MenuSettingsViewModel.Event.OpenGameDetails details = (MenuSettingsViewModel.Event.OpenGameDetails) events.get(1);
        assertEquals(7, details.getGameId());
        assertEquals("entity-7", details.getUnifiedEntityId());
    }

    /** The style of the text the page shows as [text], read from its semantics. */
    private static TextStyle textStyle(SemanticsNode node, String text) {
        // Nodes without a Text property give null here and fall through to the search of their
        // children.
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // Only the first text entry is compared, and it must match the whole text exactly.
        if (texts != null && texts.get(0).getText().equals(text)) {
            List<TextLayoutResult> layout = new ArrayList<>();
            // The GetTextLayoutResult action fills the list with the node's layout, whose input
            // style is the style the text was actually drawn with.
            node.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layout);
            return layout.get(0).getLayoutInput().getStyle();
        }
        // The search is depth-first in child order and returns the first match, or null if no node
        // holds the text.
        return node.getChildren().stream().map(child -> textStyle(child, text)).filter(java.util.Objects::nonNull).findFirst().orElse(null);
    }

    @Test
    public void aSectionTitleReadsOnTheMenusBackground() throws Exception {
        // The page has a single section titled "first", which is the text that textStyle looks for
        // later.
        CardFragment2 page = new CardFragment2("Page", "page-1", null, null, null, new Connection2(1, List.of(
                new CursorEdge2("c1", new CarouselSectionWrapper("Carousel", section("first", "a", false)))), new PageInfo3(false, null)));
        MenuSettingsViewModel viewModel = new MenuSettingsViewModel(answering(MenuRepository.class, args -> null),
                answering(AchievementsRepo.class, args -> null), answering(DiscoveryRepo.class, args -> new DiscoveryPageResult.Success(page)),
                new DiscoveryClImpl(), Dispatchers.getUnconfined());
        // The page is fetched before composing, so with the unconfined dispatcher its sections are
        // already in state when the content first composes.
        viewModel.fetchGamePage();
        ScreenHost activity = Robolectric.buildActivity(ScreenHost.class).setup().get();
        // Setting the ComposeView as the activity's content attaches it to a window, which it
        // needs before it can compose.
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((composer, changed) -> {
            GameDiscoveryContentKt.GameDiscoveryContent(viewModel, true, composer, 0);
            return Unit.INSTANCE;
        });
        // Idling lets composition and layout run, so the semantics tree holds the section title.
        idle();

        // The ComposeView's first child is cast to ViewRootForTest to reach its semantics owner;
        // the unmerged tree keeps the title's text node separate from its parents.
        TextStyle title = textStyle(((ViewRootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), "first");
        // Compose's colour getter has a mangled name; an sRGB colour packs its ARGB in the upper 32 bits.
        int color = (int) ((long) TextStyle.class.getMethod("getColor-0d7_KjU").invoke(title) >>> 32);
        // 4.5 is the WCAG minimum contrast ratio for normal text; ColorUtils.calculateContrast
        // requires an opaque background colour.
        assertTrue(ColorUtils.calculateContrast(color, activity.getColor(R.color.hawkins_surface_background_color_dark_darktheme)) >= 4.5);
    }
}
