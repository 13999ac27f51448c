package com.netflix.mediaclient.ui.menu

/** Which page the menu opens on; the access button and SdkUiApi open the home menu. */
enum class MenuSettingType {
    HOME,
}
