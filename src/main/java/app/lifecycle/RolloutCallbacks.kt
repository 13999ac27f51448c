package app.lifecycle

/** The platform's feature rollout; [PlatformHelper] makes the one instance from the server's sampling settings. */
interface RolloutCallbacks {
    companion object {
        val platformHelper: PlatformHelper get() = PlatformHelper

        @JvmStatic
        fun getInstance(): RolloutCallbacks? = PlatformHelper.instance
    }
}
