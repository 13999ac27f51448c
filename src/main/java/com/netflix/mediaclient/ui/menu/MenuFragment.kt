/*
 * Builds the in-game menu screen: it inflates the menu layout, binds its views by hand into a
 * MenuFragmentBinding, and wires each button to MenuActionHandler. Data comes from a
 * MenuSettingsViewModel obtained through the host activity's ViewModelProvider. LiveData observers
 * tied to viewLifecycleOwner use that data to fill the profile card, the device details and the
 * achievement count. The view model must be assigned in onCreateView before setupProfiles,
 * observeAboutGame, setupAchievements or the lazy menuActionHandler read it. A loading state dims
 * contentView and toggles an optional progress bar, and network state gates the sign-out and
 * switch-profile buttons.
 */
package com.netflix.mediaclient.ui.menu

import android.animation.LayoutTransition
import android.icu.text.MessageFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.closeIconRes
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import achievements.FragmentItemAdapter
import app.agent.StoreSyncAgent
import logging.KeyedBase
import databinding.AboutDeviceBinding
import databinding.AchievementCountBinding
import databinding.MenuFragmentBinding
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import gamediscovery.GameDiscoveryContent
import images.ProvideImageRepositoryContent
import locale.LocaleConfigurationUtils
import app.navigation.endRenderSession
import com.netflix.mediaclient.ui.game.localizedContext
import app.achievements4.AchievementsRepoImpl
import app.template.TemplateBuilder
import unnamed.DiscoveryRepoProvider

/**
 * Implements MenuActivityCallbacks so the host can trigger profile fetches, the loading overlay
 * and network updates. Those callbacks read binding and viewModel, so they only work after
 * onCreateView has run; called earlier, the lateinit access throws.
 */
class MenuFragment : NetflixFragment(), MenuActivityCallbacks {

    /**
     * Looks up a StoreSyncAgent by name in the platform agent registry. If the platform, registry
     * or agent is absent, or the entry has another type, the safe cast yields null and
     * AchievementsRepoImpl gets a null store API. Being lazy, the lookup runs on first use, which
     * is the view model factory in onCreateView.
     */
    private val achievementsRepo: AchievementsRepo by lazy {
        val gameSyncAgent = NetflixPlatformProvider.netflixPlatform
            ?.agentRegistry?.agentsByName?.get(MenuCL.kRt("")) as? StoreSyncAgent
        AchievementsRepoImpl(gameSyncAgent?.storeApi)
    }

    /**
     * Built when the fragment is constructed, but only consumed through the view model factory, so
     * it matters only when the activity has no MenuSettingsViewModel yet.
     */
    private val discoveryRepo: DiscoveryRepo = DiscoveryRepoProvider.createDiscoveryRepo()
    /**
     * Built from the game play session id read at construction; the same instance is passed to the
     * event observers and to the achievements action.
     */
    private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)

    private val discoveryCl = DiscoveryClImpl()

    /**
     * Lazy because requireActivity throws before the fragment is attached; first touched when the
     * discovery Compose content is composed.
     */
    private val imageRepository: ImageRepository by lazy {
        ImageRepository.getInstance(requireActivity())
    }

    /**
     * Reads viewModel at creation, so its first access must come after onCreateView assigns
     * viewModel. The cast throws ClassCastException if the host activity is not a NetflixActivity.
     */
    internal val menuActionHandler: MenuActionHandler by lazy {
        MenuActionHandler(viewModel, requireActivity() as NetflixActivity)
    }

    /**
     * Nullable because loading_view is looked up without a required check; show and hide use safe
     * calls, so a layout without it simply shows no spinner.
     */
    private var loadingView: ProgressBar? = null

    private lateinit var binding: MenuFragmentBinding

    private lateinit var viewModel: MenuSettingsViewModel
    /**
     * Set on every pause and never cleared, so every resume after the first pause refetches
     * profiles, while the very first resume does not.
     */
    private var wasPaused = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bind the menu layout; a missing required view fails with its resource name
        val root = inflater.inflate(R.layout.menu_fragment, container, false)
        // The about-device children below are searched inside this view, not from root, so they
        // must be nested under aboutDevice in the layout.
        val aboutDeviceView = ViewBindings.findChildViewById<View>(root, R.id.aboutDevice)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.aboutDevice))
        val deviceEsn = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.deviceEsn)
            ?: throw NullPointerException(MenuCL.kRt("") + aboutDeviceView.resources.getResourceName(R.id.deviceEsn))
        val gameAppBuildVersion =
            ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.game_app_build_version)
                ?: throw NullPointerException(
                    MenuCL.kRt("") + aboutDeviceView.resources.getResourceName(R.id.game_app_build_version)
                )
        val gameAppVersion = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.gameAppVersion)
            ?: throw NullPointerException(MenuCL.kRt("") + aboutDeviceView.resources.getResourceName(R.id.gameAppVersion))
        val ngpUserVer = ViewBindings.findChildViewById<NetflixTextView>(aboutDeviceView, R.id.ngpUserVer)
            ?: throw NullPointerException(MenuCL.kRt("") + aboutDeviceView.resources.getResourceName(R.id.ngpUserVer))
        // The aboutDevice view is cast to ConstraintLayout; a different root type in the layout
        // throws ClassCastException here.
        val aboutDevice = AboutDeviceBinding(
            aboutDeviceView as ConstraintLayout,
            deviceEsn,
            gameAppBuildVersion,
            gameAppVersion,
            ngpUserVer
        )
        val accountSettings = ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.account_settings)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.account_settings))
        val achievementCountGroupView = ViewBindings.findChildViewById<View>(root, R.id.achievement_count_group)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.achievement_count_group))
        val achievementCountText =
            ViewBindings.findChildViewById<NetflixTextView>(achievementCountGroupView, R.id.achievement_count)
                ?: throw NullPointerException(
                    MenuCL.kRt("") + achievementCountGroupView.resources.getResourceName(R.id.achievement_count)
                )
        // The same card is passed both as the binding root and as achievementCountGroup, the view
        // that setupAchievements shows, hides and makes clickable.
        val achievementCountCard = achievementCountGroupView as MaterialCardView
        val achievementCount = AchievementCountBinding(achievementCountCard, achievementCountText, achievementCountCard)
        // Unlike most lookups here, this one has no null check, so a layout without this view does
        // not fail inflation.
        val centerGuideline = ViewBindings.findChildViewById<Guideline>(root, R.id.centerGuideline)
        val closeButton = ViewBindings.findChildViewById<NetflixImageView>(root, R.id.closeButton)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.closeButton))
        val communityGuidelines =
            ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.community_guidelines_settings)
                ?: throw NullPointerException(
                    MenuCL.kRt("") + root.resources.getResourceName(R.id.community_guidelines_settings)
                )
        val gameDiscoveryPage = ViewBindings.findChildViewById<ComposeView>(root, R.id.game_discovery_page)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.game_discovery_page))
        val helpSettings = ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.help_settings)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.help_settings))
        val manageGameHandle = ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.manage_game_handle_button)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.manage_game_handle_button))
        val menuItemsContainer = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.menu_items_container)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.menu_items_container))
        // The result is discarded; the lookup only enforces that the layout contains netflix_logo.
        ViewBindings.findChildViewById<NetflixImageView>(root, R.id.netflix_logo)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.netflix_logo))
        val profileView = ViewBindings.findChildViewById<ProfileView>(root, R.id.profile_view)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.profile_view))
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scrollView)
        val signOutSetting = ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.signOutSetting)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.signOutSetting))
        val switchProfileButton = ViewBindings.findChildViewById<NetflixTextButton>(root, R.id.switch_profile_button)
            ?: throw NullPointerException(MenuCL.kRt("") + root.resources.getResourceName(R.id.switch_profile_button))
        // Root is passed twice: once as the binding root and once as contentView, the view that
        // the loading overlay dims and disables.
        binding = MenuFragmentBinding(
            root,
            aboutDevice,
            accountSettings,
            achievementCount,
            closeButton,
            communityGuidelines,
            gameDiscoveryPage,
            helpSettings,
            manageGameHandle,
            root,
            menuItemsContainer,
            profileView,
            signOutSetting,
            switchProfileButton
        )
        loadingView = binding.root.findViewById(R.id.loading_view)

        activity?.let {
            // The view model is scoped to the activity, so it is shared with other fragments of
            // that activity and outlives view recreation. The factory, with its repos, is only
            // used when no instance exists yet. If activity is null, viewModel stays unassigned
            // and the next line throws.
            viewModel = ViewModelProvider(
                it,
                MenuSettingsViewModelFactory(achievementsRepo, discoveryRepo, discoveryCl),
            )[MenuSettingsViewModel::class.java]
        }

        setupProfiles()
        // The two lambdas let the handler toggle this fragment's loading overlay while it reacts
        // to view model events.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            this@MenuFragment, menuCl,
            {
                showLoadingScreen()
            }, {
                hideLoadingScreen()
            })
        setupCloseButton()

        binding.manageGameHandle.setOnClickListener {
            menuActionHandler.openGameIdentity()
        }

        binding.communityGuidelines.setOnClickListener {
            menuActionHandler.openCommunityGuidelines()
        }

        binding.accountSettings.setOnClickListener {
            menuActionHandler.openAccountSetting(this)
        }

        binding.helpSettings.setOnClickListener {
            menuActionHandler.openHelp()
        }

        binding.signOutSetting.setOnClickListener {
            menuActionHandler.openSignOut()
        }

        observeAboutGame()
        setupAchievements()

        val menuItemsContainerGroup = binding.menuItemsContainer as ViewGroup
        // Requires menu_items_container to carry a LayoutTransition, for example one set through
        // animateLayoutChanges. CHANGING then animates siblings when a child changes size, such as
        // the achievement card switching between visible and gone.
        menuItemsContainerGroup.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.gameDiscoveryPage.apply {
            setContent {
                // Supplies the activity's image repository to the Compose tree so the discovery
                // content can load images.
                ProvideImageRepositoryContent(imageRepository) {
                    GameDiscoveryContent(viewModel, true)
                }
            }
        }
        // The page is fetched only in the INITIAL state. Because the view model is
        // activity-scoped, a recreated view reuses a page that is loading or already loaded
        // instead of fetching it again. The cast throws if gamePageState holds null.
        if ((viewModel.gamePageState.value as GamePageState).pageLoadingState == LoadingState.INITIAL) {
            viewModel.fetchGamePage()
        }

        // A null activity compares as not true, so a detached fragment is treated as offline and
        // both buttons are disabled.
        val isNetworkAvailable = activity?.let { NetworkUtils.isConnected(it) } == true
        binding.signOutSetting.isEnabled = isNetworkAvailable
        binding.switchProfileButton.isEnabled = isNetworkAvailable

        return binding.root
    }

    private fun observeAboutGame() {
        // The fetch starts before the observer is registered. LiveData hands its latest value to a
        // new observer, so a result that arrives first is not lost.
        viewModel.fetchAboutGameInfo(requireContext())
        viewModel.getAboutGame().observe(viewLifecycleOwner) { aboutGame ->
            binding.aboutDevice.apply {
                deviceEsn.text = getString(R.string.label_help_esn, aboutGame.esn)
                ngpUserVer.text = getString(
                    R.string.label_help_sdk_version,
                    aboutGame.sdkVersion
                )
                gameAppVersion.text =
                    getString(R.string.label_help_game_app_version, aboutGame.gameVersion)
                // A null build version leaves the build version text as it was, while the other
                // three fields are always overwritten.
                aboutGame.gameBuildVersion?.let {
                    gameAppBuildVersion.text = getString(
                        R.string.label_help_game_build_version,
                        it
                    )
                }
            }
        }
        // A long press on the SDK version reveals the remaining device details
        binding.aboutDevice.ngpUserVer.setOnLongClickListener {
            binding.aboutDevice.gameAppVersion.visibility = View.VISIBLE
            binding.aboutDevice.gameAppBuildVersion.visibility = View.VISIBLE
            binding.aboutDevice.deviceEsn.visibility = View.VISIBLE
            // Returning true consumes the long press, so no click is dispatched after it. Nothing
            // hides these fields again while the view lives.
            true
        }
    }

    private fun setupAchievements() {
        // When achievements are disabled, no listener, observer or fetch is set up, and the card
        // keeps whatever visibility the layout gives it.
        if (FragmentItemAdapter.isAchievementsEnabled()) {
            AccessibilityUtils.setAccessibilityRoleDescription(
                binding.achievementCount.achievementCountGroup,
                AccessibilityUtils.RoleDescription.BUTTON
            )
            binding.achievementCount.achievementCountGroup.setOnClickListener {
                menuActionHandler.openAchievements(menuCl)
            }
            val achievementCountViews = binding.achievementCount
            // distinctUntilChanged skips emissions equal to the previous one, so an unchanged
            // count does not rebuild the labels.
            viewModel.getAchievementCount().distinctUntilChanged()
                .observe(viewLifecycleOwner) { achievementCount ->
                    if (achievementCount.totalCount > 0) {
                        with(achievementCountViews) {
                            achievementCountGroup.visibility = View.VISIBLE
                            // MessageFormat fills the named arguments of the accessibility string
                            // from the map; the visible label below uses the template builder with
                            // the same two values as strings.
                            achievementCountGroup.contentDescription = MessageFormat.format(
                                getString(R.string.achievement_count_label_with_count_a11y),
                                mapOf(
                                    MenuCL.kRt("") to achievementCount.unlockedCount,
                                    MenuCL.kRt("") to achievementCount.totalCount
                                )
                            )
                            achievementsLabelView.apply {
                                text = TemplateBuilder.resourceTemplates.formatResource(
                                    R.string.achievement_count_unlock_over_total,
                                    requireContext(),
                                    MenuCL.kRt("") to achievementCount.unlockedCount.toString(),
                                    MenuCL.kRt("") to achievementCount.totalCount.toString()
                                )
                            }
                        }
                    } else {
                        achievementCountViews.achievementCountGroup.visibility = View.GONE
                    }
                }
            // Fetched after the observer is attached, so the result is delivered to it.
            viewModel.fetchAchievementCount()
        }
    }

    private fun setupCloseButton() {
        // The icon is set only when attached, while the click listener is set in every case.
        activity?.let {
            val iconResId = it.closeIconRes()
            binding.closeButton.setImageResource(iconResId)
        }
        binding.closeButton.setOnClickListener { menuActionHandler.closeMenu() }
    }

    private fun setupProfiles() {
        // A null list skips the profile update but still hides the loading overlay. The displayed
        // data comes from viewModel.currentProfile, not from the list itself, and a null current
        // profile leaves the card unchanged.
        viewModel.getProfiles().observe(viewLifecycleOwner) { profileList ->
            if (profileList != null) {
                val context = LocaleConfigurationUtils.localizedContext(binding.root.context)
                viewModel.currentProfile?.let {
                    with(binding.profileView) {
                        avatar.showImage(
                            it.avatarUrl,
                            renderCompletionListener = object : RenderCompletionListener {
                                // Ends the render session with the avatar's completion reason, but
                                // only if the fragment is still attached when rendering ends.
                                override fun onRenderEnded(reason: RenderCompletionReason) {
                                    activity?.let { activity ->
                                        endRenderSession(
                                            activity,
                                            reason
                                        )
                                    }
                                }
                            }
                        )
                        // With no handle, the card shows a hint and an edit icon. The handle row
                        // is shown only when the handle configuration says a handle is required,
                        // and a null configuration hides it.
                        if (it.fullHandle.isNullOrEmpty()) {
                            contentDescription = context.resources.getString(
                                R.string.accessibility_select_profile_formatter,
                                it.profileName
                            )
                            profileHandle.text = getText(R.string.game_handle_hint)
                            profileHandleIcon.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.ic_icon_edit,
                                        null
                                    )
                            )
                            profileHandleContainer.isVisible = (it.handleConfiguration?.isHandleRequired == true)
                        } else {
                            // With a handle, the description includes both name and handle, the
                            // row shows the handle with a controller icon, and it is always
                            // visible.
                            contentDescription = context.resources.getString(
                                R.string.accessibility_select_profile_with_handle_formatter,
                                it.profileName,
                                it.fullHandle
                            )
                            profileHandle.text = it.fullHandle
                            profileHandleIcon.setImageDrawable(
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_game_controller, null)
                            )
                            profileHandleContainer.isVisible = true
                        }
                        profileName.text = it.profileName
                        // The name is hidden from accessibility because the profile view's own
                        // content description already announces it.
                        profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        pinLock.isVisible = it.isProfilePinLocked
                    }
                    // The button reads as manage when a handle exists and as create otherwise,
                    // matching the branch above.
                    binding.manageGameHandle.text = if (!it.fullHandle.isNullOrEmpty())
                        getText(R.string.menu_manage_game_handle_button)
                    else getText(R.string.menu_create_game_handle_button)
                }
            }
            hideLoadingScreen()
        }
        // Both calls follow observer registration; the immediate fetch and the asynchronous
        // refresh each reach the observer when they complete.
        fetchProfilesList()
        refreshProfilesListAsync()
        // The switch-profile button is wired after the observers and the fetches, but nothing ties
        // the listener to that order.
        binding.switchProfileButton.setOnClickListener { menuActionHandler.openProfileSelector() }
    }

    override fun willStartHandleCreationFlow(): Boolean {
        // Delegates to the handler; the result says whether a forced handle creation flow will
        // begin.
        return menuActionHandler.checkForceHandleCreation()
    }

    override fun fetchProfilesList() {
        viewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        viewModel.refreshProfilesList()
    }

    /**
     * Not part of the callbacks interface; used by setupProfiles to request a background refresh
     * from the view model.
     */
    fun refreshProfilesListAsync() {
        viewModel.refreshProfilesListAsync()
    }

    override fun showLoadingScreen() {
        // The overlay dims the whole content to 40 percent opacity and disables the content view;
        // hideLoadingScreen reverses exactly these three changes.
        binding.contentView.alpha = 0.4f
        binding.contentView.isEnabled = false
        loadingView?.visibility = View.VISIBLE
    }

    override fun hideLoadingScreen() {
        binding.contentView.alpha = 1f
        binding.contentView.isEnabled = true
        loadingView?.visibility = View.GONE
    }

    override fun onNetworkChange() {
        // Uses the same rule as onCreateView, so the buttons follow connectivity whenever the host
        // reports a change.
        val isNetworkAvailable = activity?.let { NetworkUtils.isConnected(it) } == true
        binding.signOutSetting.isEnabled = isNetworkAvailable
        binding.switchProfileButton.isEnabled = isNetworkAvailable
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume, because onCreateView has already fetched profiles through
        // setupProfiles.
        if (wasPaused) {
            fetchProfilesList()
        }
    }

    /**
     * The companion passes a key to KeyedBase; newInstance takes no arguments, so the fragment
     * needs no bundle state.
     */
    companion object : KeyedBase(MenuCL.kRt("")) {
        fun newInstance(): MenuFragment {
            return MenuFragment()
        }
        const val TAG = ""
    }
}
