package com.netflix.mediaclient.util

import android.app.Activity

/** The icon of an SDK screen's close button (the menu layout's own close icon). */
fun Activity.closeIconRes(): Int = android.R.drawable.ic_menu_close_clear_cancel
