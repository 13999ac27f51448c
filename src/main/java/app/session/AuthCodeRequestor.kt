package app.session

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/** Fetches the player authorization code for the current profile of [UserAgent]. */
interface AuthCodeRequestor {
    suspend fun fetchAuthCode(agent: UserAgent): NetflixResult<String>
}
