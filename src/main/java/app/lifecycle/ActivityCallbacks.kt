/*
 * Declares lifecycle hooks tied to a NetflixActivity. Each has an empty default body, so an
 * implementer overrides only the events it needs. Only onLoadData declares that it may throw
 * JSONException.
 */
package app.lifecycle

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

interface ActivityCallbacks {

    fun onCreate(activity: NetflixActivity) {}

    fun onStart() {}

    fun onStop() {}

    fun onStarted(activity: NetflixActivity) {}

    fun onStopped(activity: NetflixActivity) {}

    fun onPause(activity: NetflixActivity) {}

    fun onResume(activity: NetflixActivity) {}

    @Throws(JSONException::class)
    fun onLoadData(activity: NetflixActivity) {}

    fun onSaveInstanceState(activity: NetflixActivity, outState: Bundle) {}

    fun onDestroy(activity: NetflixActivity) {}

    fun onCreateWithState(activity: NetflixActivity, savedInstanceState: Bundle?) {}
}
