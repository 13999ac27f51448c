package app.status;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Listener notified with the current activity when an activity resumes.
 */
public interface ActivityReadyListener {

    /**
     * Activity resumed event action.
     * @param activity Foreground activity
     */
    void onActivityReady(@NonNull Activity activity);

}
