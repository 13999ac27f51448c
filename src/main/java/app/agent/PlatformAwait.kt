/*
 * Suspends until the platform notifies a ready listener, then resumes with the reported Status. On
 * cancellation, CancelHandler receives the platform and that listener.
 */
package app.agent

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import app.agent.init.CancelHandler
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun NetflixPlatform.awaitPlatform(): Status = suspendCancellableCoroutine { cont ->
    val listener = PlatformCallback(cont, this)
    addReadyListener(listener)
    cont.invokeOnCancellation(CancelHandler(this, listener))
}
