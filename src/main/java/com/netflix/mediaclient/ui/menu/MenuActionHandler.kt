/*
 * Connects the menu's buttons to MenuSettingsViewModel and turns the view model's navigation
 * events into changes on the hosting activity. The button methods only forward to the view model.
 * observeMenuSettingsViewModelEvents must be set up first, because it is the one place where
 * events become activity starts, dialogs or finish. Each screen started from here gets a freshly
 * generated session key.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.netflix.cl.model.CommandValue
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity

/**
 * Carries out the menu's actions: the buttons ask the view model, and the view model's events open the SDK's
 * screens (profile selector, handle, account page, achievements, help and guidelines pages), sign out, open a game
 * or its store page, or close the menu.
 */
class MenuActionHandler(
    private val viewModel: MenuSettingsViewModel,
    private val activity: NetflixActivity,
) {
    fun observeMenuSettingsViewModelEvents(
        owner: LifecycleOwner,
        menuCl: MenuCL,
        showLoading: () -> Unit,
        hideLoading: () -> Unit,
    ) {
        // The observer follows the owner's lifecycle, so events are handled only while the owner
        // is active.
        viewModel.getNavigateTo().observe(owner) { event ->
            when (event) {
                MenuSettingsViewModel.Event.Close -> activity.finish()
                MenuSettingsViewModel.Event.Loading -> showLoading()
                // Account settings first needs an auto-login token. On success the token is added
                // as a query parameter to the account page URL, which opens in the in-app web
                // view. On failure a service-agent dialog is shown.
                MenuSettingsViewModel.Event.OpenAccountSetting -> viewModel.fetchAutoLoginTokenAndOpenUrlInApp({ token ->
                    val url = Uri.parse(MenuCL.decryptString("")).buildUpon()
                        .appendQueryParameter(MenuCL.decryptString(""), token).build().toString()
                    AccountWebViewActivity.startActivity(activity, url, newSessionKey())
                }, {
                    activity.displayServiceAgentDialog(null, null, false)
                })
                MenuSettingsViewModel.Event.OpenAchievements ->
                    AchievementsActivity.startAchievementsActivity(activity, netflixActivitySessionKey = newSessionKey())
                MenuSettingsViewModel.Event.OpenCommunityGuidelines -> openPage(MenuCL.decryptString(""))
                MenuSettingsViewModel.Event.OpenHelp -> openPage(MenuCL.decryptString(""))
                // Creation mode is chosen when the current profile has no handle. It is also
                // chosen when there is no current profile, since isNullOrEmpty on null is true.
                MenuSettingsViewModel.Event.OpenGameHandle -> openIdentity(viewModel.currentProfile?.fullHandle.isNullOrEmpty())
                MenuSettingsViewModel.Event.OpenProfileSelector ->
                    ProfilesGateActivity.startProfilesGatesActivityForResult(activity, null, newSessionKey())
                // Hides the loading screen shown for the refresh before the error dialog appears.
                MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                    hideLoading()
                    activity.displayServiceAgentDialog(null, null, true)
                }
                MenuSettingsViewModel.Event.SignOut -> {
                    // Loading stays up while logout runs; a failure comes back as ShowLogoutError,
                    // which hides it again.
                    showLoading()
                    viewModel.logout()
                }
                is MenuSettingsViewModel.Event.ShowLogoutError -> {
                    hideLoading()
                    activity.displayServiceAgentDialog(event.message, null, true)
                }
                is MenuSettingsViewModel.Event.OpenGameOrInPlayStore -> {
                    // Launches the game if it is installed. Otherwise it opens the game's
                    // universal deep link or, when that is null, a link made by appending the
                    // package name to a fixed prefix.
                    val intent = activity.packageManager.getLaunchIntentForPackage(event.gamePackageName)
                        ?: Intent(Intent.ACTION_VIEW, Uri.parse(event.universalDeeplink ?: (MenuCL.decryptString("") + event.gamePackageName)))
                    activity.startActivity(intent)
                }
                is MenuSettingsViewModel.Event.OpenGameDetails ->
                    GdpActivity.startGdpActivity(activity, newSessionKey(), event.gameId, event.sharedMetadataUUID)
            }
        }
    }

    fun openGameIdentity() = viewModel.openGameHandle()

    fun openCommunityGuidelines() = viewModel.openCommunityGuidelines()

    fun openAccountSetting(fragment: Fragment) = viewModel.openAccountSetting()

    fun openHelp() = viewModel.openHelp()

    fun openSignOut() = viewModel.openSignOut()

    fun openAchievements(menuCl: MenuCL) = viewModel.onAchievements()

    fun openProfileSelector() = viewModel.openProfileSelector()

    /**
     * Passes the activity's screen and a select command to the view model.
     */
    fun closeMenu() = viewModel.onContinueToPlay(activity.uiScreen, CommandValue.SelectCommand)

    /** A profile that must have a handle and has none goes to the handle's creation first; true when it does. */
    fun checkForceHandleCreation(): Boolean {
        val profile = viewModel.currentProfile ?: return false
        // Both conditions must hold. A null required flag counts as not required, so a profile
        // with no handle configuration is never forced.
        if (profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()) {
            openIdentity(true)
            return true
        }
        return false
    }

    private fun openIdentity(isCreation: Boolean) =
        IdentityActivity.startIdentityCreationActivity(activity, isCreation, activity.uiScreen, newSessionKey())

    /**
     * Help and guidelines open in ExternalLinkActivity, with the URL passed as an intent extra.
     */
    private fun openPage(url: String) =
        activity.startActivity(Intent(activity, ExternalLinkActivity::class.java).putExtra(ExternalLinkActivity.decryptString(""), url))

    /**
     * Each call generates a new key, so every screen started from the menu gets its own session
     * key.
     */
    private fun newSessionKey() = NetflixActivitySessionKeyGenerator.generate(MenuCL.decryptString(""))
}
