package com.netflix.mediaclient.service.user

/** Holds the user agent that a [UserStatusListenerAdapter] reads when it passes a change on. */
class UserAgentHolder(val userAgentLazy: Lazy<UserAgent>)
