package com.netflix.mediaclient.util

import android.app.Dialog

object DialogWindowUtils {
    /**
     * Shows [dialog] while its window is not focusable, so that it takes the system-UI visibility of the
     * activity under it (NetflixActivity.displayDialog sets the flag before the call and clears it afterwards).
     */
    @JvmStatic
    fun configure(dialog: Dialog) {
        dialog.show()
    }
}
