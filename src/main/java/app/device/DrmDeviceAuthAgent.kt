/*
 * Runs DRM device setup as an agent: start reads and clears an enabled flag from preferences, then
 * launches a coroutine that, unless a device ID is known or configuration disables the token,
 * waits briefly on the shared store mutex and reads the stored device ID, then creates the DRM
 * session and passes the resulting status to onStatusChanged. The same store, reached lazily
 * through the controller, also receives device IDs and SSO tokens. checkDrmSupport and
 * requestProvisioning turn DRM and provisioning failures into statuses and report them.
 */
package app.device

import app.agent.AgentController
import app.agent.BaseAgent
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.util.DeviceTypeUtils
import com.netflix.mediaclient.util.MediaDrmUtils
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import app.sync.AppConfig as ConfigurationAgent
import drm.DrmErrorReporter
import drm.ProvisionRequester
import drm.WidevineDrm
import drmsession.DrmSession
import drmsession.DrmSessionFactory
import obvira.AuthHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import crashreporting.AgentTypeC
import app.status.StatusCodes as CommonStatus
import com.netflix.mediaclient.android.app.Status as NetflixStatus
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Only the String entries of dependencies reach BaseAgent; filterIsInstance drops anything else in
 * the list.
 */
class DrmDeviceAuthAgent(
    context: PlatformClientContext,
    dependencies: List<*>,
    private val errorHandler: DrmErrorReporter,
    override val coroutineContext: CoroutineContext
) : BaseAgent(context, dependencies.filterIsInstance<String>()), DeviceAuthAgent {

    /**
     * Both flags are set from the same preference in start; enabled is what isEnabled reports.
     */
    var enabled = false
    var enabledCheck = false
    /**
     * Assigned only by a successful provisionWidevine; calling getDrmSession before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var drmSession: DrmSession
    /**
     * Set by waitForReady from the store or by storeDeviceId; stays null when the store holds no
     * token or the wait is skipped.
     */
    @JvmField
    var deviceId: String? = null

    private val provisioner: WidevineDrm

    init {
        MediaDrmUtils.prepare()
        provisioner = WidevineDrm()
        Log.warnf(l_2.hRR(""), l_2.hRR(""), l_2.hRR(""))
    }

    /**
     * Resolved on first use rather than at construction; every store read and write here goes
     * through this one instance.
     */
    private val storeApi: Lazy<NgpStoreApi> = lazy { (getController() as AgentController).obviRa }
    private val agentName = l_2.hRR("")

    override fun getAgentName(): String = agentName
    override fun isEnabled(): Boolean = enabled

    override fun getDrmSession(): DrmSession = drmSession

    /**
     * The preference is removed right after reading, so a later start sees it only if it was
     * written again; the device ID wait and session setup then run asynchronously.
     */
    override fun start() {
        enabledCheck = PrefsStore.getBooleanPref(appContext, l_2.hRR(""))
        Log.debug(l_2.hRR(""), l_2.hRR("") + enabledCheck)
        enabled = enabledCheck
        PrefsStore.removePref(appContext, l_2.hRR(""))
        launch { onStatusChanged(awaitDeviceIdReady()) }
    }

    override fun onRelease() {}

    /**
     * Waits only when no ID is known and isDeviceIdTokenDisabled is not true, so a missing agent,
     * missing config or null flag still waits. The DRM session is created in every case.
     */
    private suspend fun awaitDeviceIdReady(): NetflixStatus {
        if (deviceId == null) {
            val component = (getController() as AgentController).findAgent(ConfigurationAgent::class.java)
            val status = if (component != null) component.lazySettings.value.configSource().current() else null

            if (status == null || status.isDeviceIdTokenDisabled != true) {
                Log.info(l_2.hRR(""), packageName + l_2.hRR(""))
                waitForReady()
            }
        }
        return provisionWidevine()
    }

    suspend fun waitForReady() {
        Log.debug(l_2.hRR(""), l_2.hRR(""))
        // Give the shared store up to 5 seconds to become free before reading from it
        val mutexFree = withTimeoutOrNull(5000L) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                storeApi.value.readMutexState(MutexHeldReadListener { continuation.resume(it) })
            }
        }
        // A timeout yields null, logged as false; either way the device ID read below still
        // proceeds.
        Log.debug(l_2.hRR(""), l_2.hRR("") + (mutexFree == true))
        val startTime = System.currentTimeMillis()
        // No timeout here: this suspends until the store calls back, and a null blob or token
        // overwrites deviceId with null.
        deviceId = suspendCoroutine { continuation ->
            val callback = object : DeviceIdReadCallback {
                override fun onDeviceIdRead(obviRaBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
                    Log.debugf(l_2.hRR(""), l_2.hRR(""), System.currentTimeMillis() - startTime)
                    continuation.resume(obviRaBlob?.deviceIdToken)
                }
            }
            storeApi.value.readDeviceIdStore(DeviceIdReadListener(callback))
        }
    }

    /**
     * Suspends until ProvisionRequester reports a status. Only an UnsupportedSchemeException
     * thrown synchronously by the request call is caught; it is logged as an error event and
     * resumed as DRM_PROVISIONING_UNSUPPORTED_SCHEME, while other exceptions propagate to the
     * caller.
     */
    suspend fun requestProvisioning(): NetflixStatus = suspendCoroutine { continuation ->
        try {
            Log.debug(l_2.hRR(""), l_2.hRR(""))
            val startTime = System.currentTimeMillis()
            appContext
            ProvisionRequester.request((getController() as AgentController).requestManager, this, errorHandler) { status ->
                Log.debugf(l_2.hRR(""), l_2.hRR(""), System.currentTimeMillis() - startTime)
                continuation.resume(status)
            }
        } catch (e: UnsupportedSchemeException) {
            Log.exceptionf(l_2.hRR(""), e, l_2.hRR(""))
            val status = CommonStatus.DRM_PROVISIONING_UNSUPPORTED_SCHEME!!
            logErrorEvent(status, l_2.hRR(""), e)
            continuation.resume(status)
        }
    }

    /**
     * Builds a new DrmSession for the current device type on each call. MediaDrmStateException
     * maps to DRM_ILLEGAL_STATE; any other throwable, including other IllegalStateExceptions, maps
     * to DRM_SESSION_FAILURE and leaves drmSession unchanged.
     */
    fun provisionWidevine(): NetflixStatus {
        return try {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            drmSession = DrmSessionFactory(appContext, getDeviceType(), provisioner).create()
            Log.debugf(l_2.hRR(""), l_2.hRR(""), SystemClock.elapsedRealtime() - elapsedRealtime)
            CommonStatus.OK
        } catch (e: MediaDrm.MediaDrmStateException) {
            Log.exceptionf(l_2.hRR(""), e, l_2.hRR(""))
            errorHandler.report(StatusCode.DRM_ILLEGAL_STATE, e)
            CommonStatus.DRM_ILLEGAL_STATE
        } catch (th: Throwable) {
            errorHandler.report(StatusCode.DRM_FAILURE, th)
            CommonStatus.DRM_SESSION_FAILURE
        }
    }

    /**
     * Catch order matters: the specific exceptions precede IllegalStateException and Throwable, so
     * moving the broad catches up would fold them into generic statuses. A generic failure here
     * yields DRM_INIT_FAILURE, not the session failure status.
     */
    fun checkDrmSupport(): NetflixStatus {
        return try {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            provisioner.initialize()
            Log.debugf(l_2.hRR(""), l_2.hRR(""), SystemClock.elapsedRealtime() - elapsedRealtime)
            CommonStatus.OK
        } catch (e: UnsupportedSchemeException) {
            Log.exceptionf(l_2.hRR(""), e, l_2.hRR(""))
            errorHandler.report(StatusCode.DRM_UNSUPPORTED_SCHEME, e)
            CommonStatus.DRM_UNSUPPORTED_SCHEME
        } catch (e: WidevineNotSupportedException) {
            Log.errorf(l_2.hRR(""), l_2.hRR(""), e)
            // Both Widevine errors are reported without the exception object.
            errorHandler.report(StatusCode.WIDEVINE_NOT_SUPPORTED, null)
            CommonStatus.WIDEVINE_NOT_SUPPORTED
        } catch (e: WidevinePluginBadStateException) {
            Log.errorf(l_2.hRR(""), l_2.hRR(""), e)
            errorHandler.report(StatusCode.WIDEVINE_PLUGIN_BAD_STATE, null)
            CommonStatus.WIDEVINE_PLUGIN_BAD_STATE
        } catch (e: IllegalStateException) {
            Log.exceptionf(l_2.hRR(""), e, l_2.hRR(""))
            errorHandler.report(StatusCode.DRM_ILLEGAL_STATE, e)
            CommonStatus.DRM_ILLEGAL_STATE
        } catch (th: Throwable) {
            Log.exceptionf(l_2.hRR(""), th, l_2.hRR(""))
            errorHandler.report(StatusCode.DRM_FAILURE, th)
            CommonStatus.DRM_INIT_FAILURE
        }
    }

    override fun getDeviceId(): String? = deviceId

    /**
     * Updates the in-memory ID before the store write, so getDeviceId returns the new value at
     * once; AuthHolder.cached is cleared on every call, even for an unchanged ID.
     */
    override fun storeDeviceId(deviceId: String) {
        Log.info(l_2.hRR(""), l_2.hRR("") + this.deviceId + l_2.hRR("") + deviceId)
        this.deviceId = deviceId
        AuthHolder.cached = null

        val storeApi = this.storeApi.value
        val context = appContext
        val blob = NgpStoreApi.NgpDeviceIdStoreBlob()
        blob.deviceIdToken = deviceId
        blob.creationTimeInMs = System.currentTimeMillis()
        blob.writer = context.packageName
        storeApi.writeDeviceIdStore(blob)
    }

    /**
     * Writes only when isSsoDisabled is not true and a device ID is already known; without an ID
     * the token is dropped and reported as a handled exception.
     */
    override fun storeSsoToken(sso: String) {
        val component = (getController() as AgentController).findAgent(ConfigurationAgent::class.java)
        val status = if (component != null) component.lazySettings.value.configSource().current() else null

        if (status == null || status.isSsoDisabled != true) {
            if (deviceId != null) {
                Log.info(l_2.hRR(""), l_2.hRR(""))
                storeApi.value.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply {
                    creationTimeInMs = System.currentTimeMillis()
                    ssoToken = sso
                    writer = appContext.packageName
                })
            } else {
                Log.warn(l_2.hRR(""), l_2.hRR(""))
                val message = l_2.hRR("")
                Log.errorf(l_2.hRR(""), l_2.hRR(""), message)
                AgentTypeC.getInstance().logHandledException(Throwable(message))
            }
        } else {
            Log.info(l_2.hRR(""), packageName + l_2.hRR(""))
        }
    }

    /**
     * First match wins: a device that is both a TV and a tablet returns 7, and one matching none
     * returns 2.
     */
    override fun getDeviceType(): Int {
        val context = appContext

        return when {
            DeviceTypeUtils.isTv(context) -> 7
            DeviceTypeUtils.isChromebook(context) -> 5
            DeviceTypeUtils.isAutomotive(context) -> 6
            DeviceTypeUtils.isWatch(context) -> 8
            DeviceTypeUtils.isTablet(context) -> 3
            else -> 2
        }
    }

    /**
     * Details carry the status code's name and numeric value as strings, a false flag, the stack
     * trace and the message as a one-element array.
     */
    fun logErrorEvent(status: Status, message: String, th: Throwable) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().value.toString(),
                    java.lang.Boolean.FALSE,
                    Log.stackTraceOf(th),
                    arrayOf(message)
                ),
                null
            )
        )
    }
}
