package com.netflix.mediaclient.service.user

/** The sign-in session that the access launchers run in ([ProfileSessionHolder]). */
interface UserSession
