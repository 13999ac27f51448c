/*
 * Backs a settings menu screen by loading the profile list, app version info, an achievement count
 * and a discovery page of game sections, and by turning user actions into one-shot navigation
 * events. Repository callbacks and coroutines in viewModelScope post their results into LiveData
 * fields or into a StateFlow of GamePageState. The game page loads in two stages: fetchGamePage
 * replaces the whole page state, and fetchMoreGamesForSection later marks one section, found by
 * its cursor, as loading and then appends the fetched games to it. All navigation goes through one
 * SingleLiveEvent that the screen reads through getNavigateTo.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.games.discovery.network.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoverySectionResult
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import logging.KeyedBase
import app.status.StatusCodes
import app.auth.AuthStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import target.NullMessages
import target.PackageTarget
import mapping.SectionFactory

/**
 * dataProcessingDispatcher is where discovery responses are mapped into section state; it defaults
 * to Dispatchers.Default and can be replaced, for example by a test dispatcher.
 */
class MenuSettingsViewModel(
    private val menuRepository: MenuRepository,
    private val achievementsRepo: AchievementsRepo,
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel(), GamePageViewModel {

    /**
     * Single outlet for every navigation event; it is always written with postValue, so callers on
     * any thread can emit.
     */
    private val navigateTo = SingleLiveEvent<Event>()

    private val _currentProfileState = MutableStateFlow<UserProfile?>(null)
    val currentProfileState = _currentProfileState.asStateFlow()
    /**
     * The setter mirrors each assignment, null included, into _currentProfileState, so observers
     * of currentProfileState see the same value as this property.
     */
    var currentProfile: UserProfile? = null
        set(value) {
            field = value
            _currentProfileState.value = value
        }
    /**
     * These LiveData fields are mutable here and exposed read-only through the getters below.
     */
    private val profiles = MutableLiveData<List<UserProfile>>()
    private val aboutGame = MutableLiveData<MenuAboutGame>()
    private val achievementCount = MutableLiveData<AchievementCount>()

    /**
     * Starts as a default GamePageState; every later write goes through updateAndGet.
     */
    private val _gamePageState = MutableStateFlow(GamePageState())

    override val gamePageState: StateFlow<GamePageState> = _gamePageState.asStateFlow()

    fun getNavigateTo(): SingleLiveEvent<Event> = navigateTo

    fun getProfiles(): LiveData<List<UserProfile>> = profiles

    fun getAboutGame(): LiveData<MenuAboutGame> = aboutGame

    /**
     * On PROFILES_UNAVAILABLE it posts Close and leaves profiles and currentProfile as they were.
     * Otherwise it stores the current profile as given, even a kids profile, and posts the list
     * without kids profiles; for example, three profiles with one kids profile post two.
     */
    fun fetchProfilesList() {
        menuRepository.getProfilesList { status, allProfiles, currentProfile ->
            if (StatusCodes.PROFILES_UNAVAILABLE == status) {
                navigateTo.postValue(Event.Close)
            } else {
                // The qualifier is needed because the lambda parameter shadows the property of the
                // same name.
                this.currentProfile = currentProfile
                val filteredProfiles = allProfiles.filterNot { it.isKidsProfile }
                profiles.postValue(filteredProfiles)
            }
        }
    }

    /**
     * The three version values are read synchronously. They are posted at once with an empty first
     * field, then posted again with the ESN when the getEsn callback delivers it.
     */
    fun fetchAboutGameInfo(context: Context) {
        val ngpVersion = menuRepository.getNgpUserVersion()
        val version = menuRepository.getGameAppVersion(context)
        val buildNumber = menuRepository.getGameAppBuildVersion(context)
        aboutGame.postValue(
            MenuAboutGame(
                "",
                ngpVersion,
                version,
                buildNumber
            )
        )
        menuRepository.getEsn { esn ->
            aboutGame.postValue(
                MenuAboutGame(
                    esn,
                    ngpVersion,
                    version,
                    buildNumber
                )
            )
        }
    }

    /**
     * onReceived gets the token only when the status is TOKEN_RECEIVED and the token is non-null
     * and not blank; a token of only spaces goes to onError. Both callbacks run inside the
     * coroutine launched in viewModelScope.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(
        onReceived: (String) -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch {
            val response = menuRepository.createAutoLoginToken()
            val token: String? = response.AutoLoginToken
            if (response.status == AuthStatus.TOKEN_RECEIVED
                && token != null
                && token.isNotBlank()
            ) {
                onReceived(token)
            } else {
                onError()
            }
        }
    }

    /**
     * Resetting to a fresh LOADING state drops the previous page and all sections before the
     * request starts. The result is cast to DiscoveryPageResult, so any other return type throws
     * ClassCastException inside the coroutine.
     */
    override fun fetchGamePage() {
        discoveryCl.clearSeen()
        // The return value of updateAndGet is ignored; it is used only as an atomic write.
        _gamePageState.updateAndGet {
            GamePageState(pageLoadingState = LoadingState.LOADING)
        }
        viewModelScope.launch {
            val result = discoveryRepo.fetchDiscoveryConfig() as DiscoveryPageResult
            _gamePageState.updateAndGet {
                buildNewGamePageState(result)
            }
        }
    }

    @VisibleForTesting
    internal suspend fun buildNewGamePageState(result: DiscoveryPageResult): GamePageState {
        return when (result) {
            is DiscoveryPageResult.Error -> {
                discoveryCl.logError(
                    MenuCL.decryptString("") + result.status + MenuCL.decryptString("") + result.errorMessage
                )
                GamePageState(pageLoadingState = LoadingState.ERROR)
            }

            is DiscoveryPageResult.Success -> withContext(dataProcessingDispatcher) {
                val pageId = result.page.slug
                val page = if (pageId != null) GamePage(pageId) else null
                if (page != null) {
                    // Edges without section details are skipped, but still count for the index
                    val sections = result.page.metrics?.edges?.mapIndexedNotNull { index, edge ->
                        edge.node?.pinotCarouselSectionFragment?.let { details ->
                            SectionFactory.toGameSection(page.id, edge.cursor, details, index)
                        }
                    }
                    // sections is null when metrics or edges is null, not when the list is empty.
                    if (sections != null) {
                        GamePageState(
                            page,
                            LoadingState.IDLE,
                            sections.map { GameSectionState(it, LoadingState.IDLE) }
                        )
                    } else {
                        discoveryCl.logError(MenuCL.decryptString(""))
                        GamePageState(pageLoadingState = LoadingState.ERROR)
                    }
                } else {
                    discoveryCl.logError(MenuCL.decryptString(""))
                    GamePageState(pageLoadingState = LoadingState.ERROR)
                }
            }
        }
    }

    /**
     * The destructuring follows the component order of FetchMoreGamesBySectionParams. The matching
     * section is marked LOADING before the request starts, so the screen can show progress at
     * once.
     */
    override fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams) {
        val (pageId, cursor, index, entityCursor) = fetchParams
        _gamePageState.updateAndGet { gamePageState ->
            gamePageState.copy(
                gameSectionsStates = updateTargetGameSectionStateToLoading(gamePageState.gameSectionsStates, cursor)
            )
        }
        viewModelScope.launch {
            val result = discoveryRepo.searchDiscovery(cursor, entityCursor) as DiscoverySectionResult
            // The merge reads whatever state is current when the response arrives. updateAndGet
            // can run the lambda more than once if another write lands in between. If
            // fetchGamePage has replaced the sections meanwhile and no cursor matches, the list
            // comes back unchanged.
            _gamePageState.updateAndGet { gamePageState ->
                val newSectionStates = updateTargetGameSectionStatesFromResponse(
                    result, gamePageState.gameSectionsStates, cursor, index, pageId
                )
                gamePageState.copy(
                    gameSectionsStates = newSectionStates
                )
            }
        }
    }

    @VisibleForTesting
    internal fun updateTargetGameSectionStateToLoading(
        sectionStates: List<GameSectionState>,
        targetSectionCursor: String
    ): List<GameSectionState> {
        return sectionStates.map { state ->
            if (state.data.cursor == targetSectionCursor) {
                state.copy(state.data, LoadingState.LOADING)
            } else {
                state
            }
        }
    }

    /**
     * On Error, and on a Success whose games list is empty, it logs and sets the matching section
     * to ERROR while keeping the games it already had. Otherwise it appends the new games to that
     * section. pageId and sectionIndex are used only to build the new section.
     */
    private suspend fun updateTargetGameSectionStatesFromResponse(
        result: DiscoverySectionResult,
        sectionStates: List<GameSectionState>,
        targetSectionCursor: String,
        sectionIndex: Int,
        pageId: String
    ): List<GameSectionState> {
        return when (result) {
            is DiscoverySectionResult.Error -> {
                discoveryCl.logError(
                    MenuCL.decryptString("") + result.status + MenuCL.decryptString("") + result.errorMessage
                )
                sectionStates.map { state ->
                    if (state.data.cursor == targetSectionCursor) {
                        state.copy(state.data, LoadingState.ERROR)
                    } else {
                        state
                    }
                }
            }

            is DiscoverySectionResult.Success -> withContext(dataProcessingDispatcher) {
                // The section is built with the target cursor and the caller's index, so its
                // identity matches the existing section; only its games and paging fields are used
                // below.
                val newSection = SectionFactory.toGameSection(pageId, targetSectionCursor, result.section, sectionIndex)
                if (newSection.games.isEmpty()) {
                    discoveryCl.logError(MenuCL.decryptString(""))
                    sectionStates.map { state ->
                        if (state.data.cursor == targetSectionCursor) {
                            state.copy(state.data, LoadingState.ERROR)
                        } else {
                            state
                        }
                    }
                } else {
                    sectionStates.map { state ->
                        if (state.data.cursor == targetSectionCursor) {
                            // Append the newly fetched games and take over the paging info of the new page
                            val data = state.data
                            // toMutableList makes a new list, so the games list held by the
                            // previous state object is not changed.
                            val games = data.games.toMutableList()
                            games.addAll(newSection.games)
                            // Cursor, style, title and position come from the existing section,
                            // while hasNextPage and endCursor come from the response. For example,
                            // 10 existing games plus 5 fetched give 15, and the next request uses
                            // the response's endCursor.
                            state.copy(
                                GameSection(
                                    data.cursor,
                                    data.style,
                                    data.title,
                                    games,
                                    data.position,
                                    newSection.hasNextPage,
                                    newSection.endCursor
                                ),
                                LoadingState.IDLE
                            )
                        } else {
                            state
                        }
                    }
                }
            }
        }
    }

    fun getAchievementCount(): LiveData<AchievementCount> = achievementCount

    /**
     * The flow is collected for as long as viewModelScope lives, and each emission is posted.
     * Calling this again starts a second collector alongside the first.
     */
    fun fetchAchievementCount() {
        viewModelScope.launch {
            achievementsRepo.getAchievementCount().collect { data ->
                achievementCount.postValue(data)
            }
        }
    }

    /**
     * Same refresh as refreshProfilesList, but without posting Loading.
     */
    fun refreshProfilesListAsync() {
        menuRepository.refreshProfiles { status ->
            handleRefreshProfilesResponse(status)
        }
    }

    /**
     * Loading is posted right after the refresh request is issued, not after it completes. A
     * success reloads the list through fetchProfilesList, and a failure posts
     * ShowRefreshProfilesError.
     */
    fun refreshProfilesList() {
        menuRepository.refreshProfiles { status ->
            handleRefreshProfilesResponse(status)
        }
        navigateTo.postValue(MenuSettingsViewModel.Event.Loading)
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess()) {
            fetchProfilesList()
        } else {
            navigateTo.postValue(Event.ShowRefreshProfilesError)
        }
    }

    fun logout() {
        menuRepository.logout { status, details ->
            handleLogoutResponse(status, details)
        }
    }

    /**
     * Success closes the menu; failure posts ShowLogoutError with the status and the optional
     * details text.
     */
    private fun handleLogoutResponse(status: Status, details: String?) {
        if (status.isSuccess()) {
            navigateTo.postValue(Event.Close)
        } else {
            navigateTo.postValue(Event.ShowLogoutError(status, details))
        }
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    /**
     * The selection is logged before Close is posted.
     */
    fun onContinueToPlay(appView: AppView, commandValue: CommandValue) {
        discoveryCl.logSelection(appView, commandValue)
        navigateTo.postValue(Event.Close)
    }

    /**
     * Declared public, which widens ViewModel's protected onCleared; the menu repository is
     * cleared after the base cleanup.
     */
    public override fun onCleared() {
        super.onCleared()
        menuRepository.clear()
    }

    /**
     * One generated id is shared by the metadata log and the posted event, so both refer to the
     * same session. A game with a store package name opens the game or its store page, with a
     * universal link that may be null; any other game opens its details page.
     */
    override fun onGameClicked(game: GraphQLGame) {
        discoveryCl.logSelectCommand(game.trackingInfo)
        val seenSessionId = discoveryCl.generateId()
        discoveryCl.logSharedMetadata(seenSessionId, game.trackingInfo)
        val targetPackageName = game.storeInfo?.appStoreAction?.packageName
        val target = if (targetPackageName != null) {
            PackageTarget(targetPackageName)
        } else {
            NullMessages
        }

        // Since target is built only as PackageTarget or NullMessages, the else branch covers
        // exactly the case with no package name.
        val event = when (target) {
            is PackageTarget -> {
                Event.OpenGameOrInPlayStore(target.packageName, seenSessionId, game.links?.universalLinkUri)
            }

            else -> {
                Event.OpenGameDetails(game.gameId, seenSessionId, game.unifiedEntityId)
            }
        }
        navigateTo.postValue(event)
    }

    override fun onGameImpression(trackingInfo: GameTrackingInfo) {
        discoveryCl.logPresented(trackingInfo)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    /**
     * Events without data are singleton objects; the data classes carry the values a destination
     * needs.
     */
    sealed class Event {
        object Close : Event()

        object Loading : Event()

        object OpenAccountSetting : Event()

        object OpenAchievements : Event()

        object OpenCommunityGuidelines : Event()

        object OpenGameHandle : Event()

        object OpenHelp : Event()

        object OpenProfileSelector : Event()

        object ShowRefreshProfilesError : Event()

        object SignOut : Event()

        data class OpenGameDetails(
            val gameId: Int,
            val sharedMetadataUUID: String,
            val unifiedEntityId: String
        ) : Event() {
            /**
             * This replaces the generated data-class toString, while equals and hashCode stay
             * generated from the three properties. The output is the prefix, gameId, first
             * separator, sharedMetadataUUID, second separator, unifiedEntityId and a closing
             * parenthesis.
             */
            override fun toString(): String {
                return "$toStringPrefix$gameId$firstSeparator$sharedMetadataUUID$secondSeparator$unifiedEntityId)"
            }

            /**
             * These strings are computed once, when the companion object is initialized, not on
             * each toString call.
             */
            companion object {
                private val firstSeparator = MenuCL.decryptString("")
                private val secondSeparator = MenuCL.decryptString("")
                private val toStringPrefix = MenuCL.decryptString("")
            }
        }

        data class OpenGameOrInPlayStore(
            val gamePackageName: String,
            val sharedMetadataUUID: String,
            val universalDeeplink: String?
        ) : Event() {
            /**
             * The output is the prefix, package name, first separator, sharedMetadataUUID, second
             * separator and universalDeeplink, which is printed as "null" when it is absent.
             */
            override fun toString(): String {
                return "$toStringPrefix$gamePackageName$firstSeparator$sharedMetadataUUID$secondSeparator$universalDeeplink)"
            }

            companion object {
                private val toStringPrefix = MenuCL.decryptString("")
                private val secondSeparator = MenuCL.decryptString("")
                private val firstSeparator = MenuCL.decryptString("")
            }
        }

        data class ShowLogoutError(val status: Status, val message: String?) : Event() {
            /**
             * A null message is printed as "null" between the separator and the closing
             * parenthesis.
             */
            override fun toString(): String {
                return "$toStringPrefix$status$toStringSeparator$message)"
            }

            companion object {
                private val toStringPrefix = MenuCL.decryptString("")
                private val toStringSeparator = MenuCL.decryptString("")
            }
        }
    }

    companion object : KeyedBase(MenuCL.decryptString(""))
}
