package com.netflix.mediaclient.service.user

/** Holds the user agent that a [UserStatusListenerAdapter] reads when it passes a change on. */
class Achievements(val userAgentLazy: Lazy<UserAgent>)
