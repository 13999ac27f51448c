/*
 * Shows an error screen chosen from a parsed status and wires its buttons to a Listener supplied
 * by the host. The hosting context must implement Listener, which is checked in onAttach.
 * onCreateView inflates the layout and binds five views. onViewCreated reads the status from the
 * arguments written by newInstance, maps its code to one of the lazily built Props, fills in the
 * title, message and buttons, logs an ErrorOccurred event and ends the render session. The Props
 * objects hold only resource ids and lambdas that take the Listener as receiver, so one shared
 * instance can serve every fragment.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.StatusCodeUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.parseStatus
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import databinding.CountedName
import errormapping.ErrorMapper
import app.navigation.endRenderSession

/**
 * Shows an error to the user along with the actions available to resolve it.
 */
internal class SdkErrorFragment : Fragment() {
  /** Callbacks for the actions the user can pick on the error screen. */
  interface Listener {
    fun onFindMoreNetflixGames(reason: String)
    fun onFinish()
    fun onKillApp(reason: String)
    fun onGoPlayStoreAndRetry()
    fun onRetry()
  }

  /**
   * Assigned in onAttach, which the fragment lifecycle runs before onCreateView. The click
   * handlers set in onViewCreated therefore always find it initialized.
   */
  private lateinit var listener: Listener

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host context itself must implement Listener. Any other host fails with
    // IllegalStateException at attach time instead of later, on the first button click.
    listener = context as? Listener ?: throw IllegalStateException("$context${SdkErrorActivity.decryptString("")}")
  }

  /**
   * Set only on the successful path of onCreateView, and onViewCreated reads it without a check.
   */
  private lateinit var binding: CountedName

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.sdk_error_fragment, container, false)

    // Views are looked up one by one; missingId holds the id reported if a lookup fails.
    var missingId = R.id.centerGuideline
    // The Guideline is only checked for presence and is not stored in the binding. Each nested
    // step updates missingId before its lookup, so a failure reports the first view that is
    // absent.
    if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
      missingId = R.id.messageTextView
      val messageTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
      if (messageTextView != null) {
        missingId = R.id.primaryActionButton
        val primaryActionButton = ViewBindings.findChildViewById<NetflixTextButton>(view, missingId)
        if (primaryActionButton != null) {
          // Assumes the inflated root is a ConstraintLayout. Any other root type throws
          // ClassCastException here.
          val root = view as ConstraintLayout
          missingId = R.id.secondaryActionButton
          val secondaryActionButton = ViewBindings.findChildViewById<NetflixTextButton>(view, missingId)
          if (secondaryActionButton != null) {
            missingId = R.id.titleTextView
            val titleTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (titleTextView != null) {
              binding = CountedName(root, messageTextView, primaryActionButton, secondaryActionButton, titleTextView)
              return root
            }
          }
        }
      }
    }
    // Reached when any lookup returns null. For example, if primaryActionButton is absent,
    // missingId still holds R.id.primaryActionButton and its resource name ends the exception
    // message.
    throw NullPointerException(SdkErrorActivity.decryptString("") + view.resources.getResourceName(missingId))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val lastErrorCodeValue = SdkErrorActivity.getLastErrorCodeValue(view.context)
    // The stored last error code is passed to parseStatus together with the arguments from
    // newInstance. The resulting status drives every later choice and the logged event.
    val status = requireArguments().parseStatus(lastErrorCodeValue)
    val statusCode = status.statusCode
    // The order of checks matters. The four explicit values come first, then the network check,
    // then the code range, then the ordinal table. For example, -402 always gets
    // noNetworkFinishProps even if isNetworkError would also accept it.
    val props = when (statusCode.value) {
      -401, -420, -403, -402 -> noNetworkFinishProps

      else -> when {
        StatusCodeUtils.isNetworkError(statusCode) -> noNetworkProps
        // The range is inclusive at both ends: -119 and -90 match, while -89 falls through to the
        // ordinal table. Within the range, ErrorMapper decides between the device restart screen
        // and the game restart screen.
        statusCode.value in -119..-90 ->
          if (ErrorMapper.isDeviceRestartRecommended(context, statusCode)) {
            deviceRestartProps
          } else {
            gameRestartProps
          }
        // The remaining codes are matched by their position in StatusCode.
        else -> when (statusCode.ordinal) {
          // Any ordinal not listed falls back to a copy of loginFailureProps. That copy shows the
          // raw status message only when the status is flagged.
          97 -> gameUpdateProps
          98 -> sdkInitFailedProps
          // Both ordinals lead to the same tokens exceeded screen.
          92,
          91 -> tokensExceededProps
          101 -> gameNoLongerAvailableProps
          90 -> noNetworkProps
          else -> loginFailureProps.copy(showStatusMessage = status.isFlagged())
        }
      }
    }

    binding.run {
      titleTextView.setText(props.titleResId)
      messageTextView.text = buildString {
        // Every shared Props leaves showStatusMessage false, so only the login failure fallback
        // with a flagged status shows status.message here.
        append(if (props.showStatusMessage) status.message else getString(props.messageResId))
        append(StringUtils.sysProperty)
        // The error code line uses the string form of the StatusCode object, while the logged
        // event below uses its numeric value.
        append(getString(R.string.error_code, "${status.statusCode}"))
      }
      primaryActionButton.apply {
        setText(props.primaryAction.labelResId)
        // The action runs with this fragment's listener as its receiver, so a shared Props lambda
        // acts on the current host.
        setOnClickListener { props.primaryAction.action(listener) }
      }
      // Only tokensExceededProps defines a secondary action. In every other case the button is set
      // to GONE, so it takes no layout space.
      props.secondaryAction?.let { secondaryAction ->
        secondaryActionButton.apply {
          visibility = View.VISIBLE
          setText(secondaryAction.labelResId)
          setOnClickListener { secondaryAction.action(listener) }
        }
      } ?: run { secondaryActionButton.visibility = View.GONE }
    }

    // The event records the errorType of the chosen Props along with the status message and the
    // numeric code.
    Logger.logEvent(
      ErrorOccurred(
        null,
        props.errorType,
        ErrorDetails(
          status.message,
          status.statusCode.value.toString(),
          // Every error shown here is reported as unhandled.
          true,
          null,
          null,
        ),
        NetflixPlatformProvider.gamePlaySessionId,
      ),
    )

    // End render session once error is shown
    activity?.let { endRenderSession(it, RenderCompletionReason.ERROR) }
  }

  /**
   * Describes one error screen: its title and message text, one or two button actions, and the
   * error type used for logging.
   */
  data class Props(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
    val primaryAction: Action,
    val secondaryAction: Action? = null,
    val showStatusMessage: Boolean = false,
    val errorType: ErrorType,
  ) {
    /**
     * A button's label and the Listener call it makes when clicked.
     */
    data class Action(
      @StringRes val labelResId: Int,
      val action: Listener.() -> Unit
    )
  }

  companion object {
    const val TAG = ""

    /**
     * Reacts only to logout completion, calling onFinish whatever status comes back. The other
     * callbacks are ignored.
     */
    private fun createLogoutCallback(listener: Listener): UserAgentCallback = object : UserAgentCallback {
      override fun onLogoutComplete(status: Status, nextUrl: String?) = listener.onFinish()

      override fun onLoginComplete(status: Status, errorCode: String?, message: String?) = Unit
      override fun onProfileChangeComplete(status: Status, errorCode: String?, mdxErrorCode: String?, message: String?) = Unit
      override fun onRefreshProfilesComplete(status: Status) = Unit
    }

    /**
     * Creates a fragment to display an error to the user.
     *
     * @param status           The status describing the error, for display to the user.
     *
     * @return A fragment configured to show an appropriate error message to the user.
     */
    fun newInstance(status: status.Status) = SdkErrorFragment().apply {
      // Stores the numeric code, the flag and the message under the companion's keys.
      arguments = Bundle().apply {
        putInt(statusCodeKey, status.statusCode.value)
        putBoolean(statusFlagKey, status.isFlagged)
        putString(messageKey, status.message)
      }
    }

    /**
     * Each Props is built on first access and then shared by all fragment instances. This works
     * because a Props holds no reference to a fragment or listener.
     */
    private val gameUpdateProps by lazy {
      Props(
        titleResId = R.string.error_game_update_title,
        messageResId = R.string.error_game_update_message,
        primaryAction = Props.Action(
          labelResId = R.string.error_game_update_cta,
          action = Listener::onGoPlayStoreAndRetry
        ),
        secondaryAction = null,
        showStatusMessage = false,
        errorType = ErrorType.appStore
      )
    }

    /**
     * Differs from gameRestartProps only in its text. The status range check picks between the
     * two.
     */
    private val deviceRestartProps by lazy {
      Props(
        titleResId = R.string.error_device_restart_recommended_title,
        messageResId = R.string.error_device_restart_recommended_message,
        primaryAction = Props.Action(
          labelResId = R.string.label_ok,
          action = { onKillApp(SdkErrorActivity.decryptString("")) }
        ),
        secondaryAction = null,
        showStatusMessage = false,
        errorType = ErrorType.drm
      )
    }

    private val gameRestartProps by lazy {
      Props(
        titleResId = R.string.error_game_restart_recommended_title,
        messageResId = R.string.error_game_restart_recommended_message,
        primaryAction = Props.Action(
          labelResId = R.string.label_ok,
          action = { onKillApp(SdkErrorActivity.decryptString("")) }
        ),
        secondaryAction = null,
        showStatusMessage = false,
        errorType = ErrorType.drm
      )
    }

    private val gameNoLongerAvailableProps by lazy {
      Props(
        titleResId = R.string.error_game_no_longer_available,
        messageResId = R.string.error_game_no_longer_available_description,
        primaryAction = Props.Action(
          labelResId = R.string.error_cta_find_more_games_on_netflix,
          action = { onFindMoreNetflixGames(SdkErrorActivity.decryptString("")) }
        ),
        secondaryAction = null,
        showStatusMessage = false,
        errorType = ErrorType.config
      )
    }

    /**
     * Its OK button kills the app, while noNetworkFinishProps below only finishes.
     */
    private val noNetworkProps by lazy {
      Props(
        titleResId = R.string.error_no_network_title,
        messageResId = R.string.error_no_network_message,
        primaryAction = Props.Action(
          labelResId = R.string.label_ok,
          action = { onKillApp(SdkErrorActivity.decryptString("")) }
        ),
        secondaryAction = null,
        showStatusMessage = false,
        errorType = ErrorType.network
      )
    }

    /**
     * Used for the four explicit status values, where OK calls onFinish instead of onKillApp.
     */
    private val noNetworkFinishProps by lazy {
      Props(
        titleResId = R.string.error_no_network_title,
        messageResId = R.string.error_no_network_message,
        primaryAction = Props.Action(
          labelResId = R.string.label_ok,
          action = { onFinish() }
        ),
        secondaryAction = null,
        showStatusMessage = false,
        errorType = ErrorType.network
      )
    }

    /**
     * Offers a retry, or a logout through the user agent. The logout request is sent only if the
     * platform, its registry and the agent are all non-null; otherwise the click does nothing.
     * Once logout completes, the callback calls onFinish.
     */
    private val tokensExceededProps by lazy {
      Props(
        titleResId = R.string.error_tokens_exceeded_title,
        messageResId = R.string.error_tokens_exceeded_message,
        primaryAction = Props.Action(
          labelResId = R.string.error_try_again,
          action = Listener::onRetry
        ),
        secondaryAction = Props.Action(
          labelResId = R.string.error_log_out,
          action = {
            NetflixPlatformProvider.netflixPlatform
              ?.agentRegistry
              ?.findAgent(UserAgent::class.java)
              ?.requestNgpAccessLogout(UserAgent.LogoutReason.TOKENS_EXCEEDED, createLogoutCallback(this))
          }
        ),
        showStatusMessage = false,
        errorType = ErrorType.identity
      )
    }

    private val sdkInitFailedProps by lazy {
      Props(
        titleResId = R.string.sdk_init_failed_title,
        messageResId = R.string.sdk_init_failed_message,
        primaryAction = Props.Action(
          labelResId = R.string.label_ok,
          action = { onKillApp(SdkErrorActivity.decryptString("")) }
        ),
        secondaryAction = null,
        showStatusMessage = false,
        errorType = ErrorType.config
      )
    }

    /** Will display the generic login error UI. */
    private val loginFailureProps by lazy {
      // Serves as the base for the fallback case. onViewCreated copies it, so setting
      // showStatusMessage never changes this shared instance.
      Props(
        titleResId = R.string.error_login_failure_unknown_title,
        messageResId = R.string.error_login_failure_unknown_message,
        primaryAction = Props.Action(
          labelResId = R.string.label_ok,
          action = { onKillApp(SdkErrorActivity.decryptString("")) }
        ),
        secondaryAction = null,
        showStatusMessage = false,
        errorType = ErrorType.config
      )
    }

    private val statusCodeKey: String
    private val statusFlagKey: String
    private val messageKey: String

    /**
     * These keys are assigned when the companion is initialized, so they are set before
     * newInstance writes the arguments.
     */
    init {
        statusCodeKey = SdkErrorActivity.decryptString("")
        statusFlagKey = SdkErrorActivity.decryptString("")
        messageKey = SdkErrorActivity.decryptString("")
    }
  }
}
