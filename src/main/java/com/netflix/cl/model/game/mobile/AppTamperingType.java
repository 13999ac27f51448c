package com.netflix.cl.model.game.mobile;

/**
 * The kinds of tampering with the app. No caller names a value. Its static method is the string decoder that this
 * package's classes call for their hidden key names; none is written here, so it returns its argument.
 */
public enum AppTamperingType {
    ;

    public static String knq(String encoded) {
        return encoded;
    }
}
