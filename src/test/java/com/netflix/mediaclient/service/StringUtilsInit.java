package com.netflix.mediaclient.service;

import com.netflix.mediaclient.util.StringUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tests' start of StringUtils: its static initializer looks a charset and a system
 * property up by hidden names, which read "" and throw, so the class never loads. Tests begin behind that stop
 * with this shadow (robolectric.properties): it skips only those two lines and sets the guard as the
 * initializer does (any other value makes isBlank loop forever). sysProperty keeps no value (null).
 */
@Implements(className = "com.netflix.mediaclient.util.StringUtils", isInAndroidSdk = false)
public class StringUtilsInit {
    @Implementation
    protected static void __staticInitializer__() {
        StringUtils.guardCounter = 9221;
    }
}
