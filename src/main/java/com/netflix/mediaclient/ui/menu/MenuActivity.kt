package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.SingleLiveEvent

/**
 * The in-game menu. Written here only as far as the SDK's UI entry point and the access button start it;
 * the menu's screen itself (MenuFragment and its view model) is the next issue's.
 */
class MenuActivity : SdkBaseActivity() {
    override val uiScreen: AppView = AppView.ngdpUi
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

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
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
