package com.netflix.mediaclient.service.user

/** What a password sign-in asks with. */
data class LoginParams(val email: String, val password: String)
