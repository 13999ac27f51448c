/*
 * Hosts the in-game menu. On first creation it adds MenuFragment under its tag, and it relays
 * network changes to that fragment. The companion starts the activity with the requested page type
 * and a session key.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.SingleLiveEvent

/** The in-game menu: it hosts [MenuFragment] and hands it the network's changes. */
class MenuActivity : SdkBaseActivity() {
    override val uiScreen: AppView = AppView.ngdpUi
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // replacing it would throw away the restored one's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MenuFragment.newInstance(), MenuFragment.TAG)
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as? MenuActivityCallbacks)?.onNetworkChange()
    }

    companion object {
        fun startMenuSettingsActivity(
            context: Context,
            type: MenuSettingType = MenuSettingType.HOME,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(context, MenuActivity::class.java).putExtra(SingleLiveEvent.jzH(""), type.name)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            if (newTask) {
                // NEW_TASK is needed when context is not an activity, such as an application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
