/*
 * Shows the profile gate's profiles and passes taps to ProfilesGateViewModel, which it shares with
 * the activity. The layout is built in code: a scrolling vertical list with a centred spinner over
 * it. Once the view exists, the fragment observes the profiles and asks for them, rebuilding the
 * whole list on every update. showProgress disables the rows while a selection runs.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.nfgsdk.R

/**
 * "Who is playing": one [ProfileView] for each profile the gate's view model offers; a tap selects the
 * profile (the activity then asks for its PIN when it is locked).
 */
class ProfilesGateFragment : NetflixFragment() {
    private lateinit var viewModel: ProfilesGateViewModel
    private lateinit var profileList: LinearLayout
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        profileList = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // Hidden until showProgress(true).
        progress = ProgressBar(context).apply { isVisible = false }
        return FrameLayout(context).apply {
            addView(ScrollView(context).apply { addView(profileList) })
            addView(progress, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is the owner, so the view model outlives this fragment's view and is the
        // instance the activity uses.
        viewModel = ViewModelProvider(requireActivity(), ProfilesGateViewModelFactory())
            .get(ProfilesGateViewModel::class.java)
        viewModel.profiles.observe(viewLifecycleOwner) { showProfiles(it) }
        // Asks again every time the view is created, for example after recreation.
        viewModel.fetchProfilesList()
    }

    private fun showProfiles(profiles: List<UserProfile>) {
        // Clears the old rows first, so each update shows only the latest list with no duplicates.
        profileList.removeAllViews()
        profiles.forEach { profile ->
            profileList.addView(ProfileView(requireContext()).apply {
                profileName.text = profile.profileName
                profileHandle.text = profile.fullHandle
                // The handle row shows only when the profile has a non-empty handle.
                profileHandleContainer.isVisible = !profile.fullHandle.isNullOrEmpty()
                pinLock.isVisible = profile.isProfilePinLocked
                avatar.showImage(profile.avatarUrl)
                // The spoken label names the handle only when there is one; a profile without a
                // handle is read with just its name.
                contentDescription = if (profile.fullHandle.isNullOrEmpty()) {
                    getString(R.string.accessibility_select_profile_formatter, profile.profileName)
                } else {
                    getString(R.string.accessibility_select_profile_with_handle_formatter, profile.profileName, profile.fullHandle)
                }
                setOnClickListener { viewModel.selectProfile(profile) }
            })
        }
    }

    /** While a selection runs, the spinner shows and the profiles can't be tapped. */
    fun showProgress(show: Boolean) {
        progress.isVisible = show
        // Only rows present now are changed; rows that showProfiles adds later start enabled even
        // while progress shows.
        for (index in 0 until profileList.childCount) {
            profileList.getChildAt(index).isEnabled = !show
        }
    }

    companion object {
        fun newInstance(): ProfilesGateFragment = ProfilesGateFragment()
    }
}
