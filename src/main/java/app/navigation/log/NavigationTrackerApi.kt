package app.navigation.log

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/** Starts the client log's navigation-level session of a view; its id, or -1 when none was started. */
interface NavigationTrackerApi {
    fun startNavigation(target: AppView?, trackingInfo: TrackingInfo?): Long
}
