/*
 * Shows the Google Play in-app review prompt and reports the outcome to native code.
 * TryShowInAppRatingPrompt moves to the UI thread, and RequestReview asks for a ReviewInfo, then
 * launches the review flow once that succeeds. Each path shown ends in one call to
 * Native_TryShowInAppRatingPromptComplete, with 0 on success or the ReviewException error code
 * when either step fails.
 */
package com.cymeria.core.platform;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

public class RateAndReview
{
    private static void CompletedWithException(ReviewException e, String originMethod)
    {
        // The error code is logged with the name of the failing step and then passed on as the
        // native result.
        int errorCode = e.getErrorCode();
        Logger.e("RateAndReview.CompletedWithException -- %s error '%s', errorCode %d",
                originMethod,
                e.getMessage(),
                errorCode);

        Native_TryShowInAppRatingPromptComplete(errorCode);
    }

    private static native void Native_TryShowInAppRatingPromptComplete(int error);

    private static void RequestReview(Activity activity)
    {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> requestFlow = manager.requestReviewFlow();
        requestFlow.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Logger.i("RateAndReview.RequestReview -- requestReviewFlow successful.  Calling launchReviewFlow.");                    
                // Launching needs the ReviewInfo from the first task, so it is chained inside that
                // task's completion listener.
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(launchTask -> {
                    if(launchTask.isSuccessful())
                    {
                        Logger.i("RateAndReview.RequestReview -- launchReviewFlow done");
                        Native_TryShowInAppRatingPromptComplete(0);
                    }
                    else
                    {
                        CompletedWithException((ReviewException)launchTask.getException(), "launchReviewFlow");
                    }
                });
            } else {
                // There was some problem, log or handle the error code.
                CompletedWithException((ReviewException)task.getException(), "requestReviewFlow");
            }
        });

    }

    public static void TryShowInAppRatingPrompt()
    {
        Logger.i("RateAndReview.TryShowInAppRatingPrompt");

        Activity activity = SgiActivity.GetActivity();
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // activity is captured from the enclosing method, so the review runs against the
                // activity that was current when the prompt was requested.
                RequestReview(activity);
            }
        });
    }
}
