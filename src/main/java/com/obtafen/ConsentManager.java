/*
 * Wraps the Play in-app review API. init creates the review manager and stores the activity.
 * requestConsentInfo asks for a review flow and, if that request succeeds, launches the flow on
 * the stored activity. init must run before requestConsentInfo, since both steps use the fields it
 * sets, and the finish callback ignores the outcome.
 */
package com.obtafen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class ConsentManager {
    public static ConsentManager instance = new ConsentManager();
    Activity activity = null;
    ReviewManager reviewManager;

    public static ConsentManager getInstance() {
        return instance;
    }

    public void init(Context context,Activity activity) {
        this.activity = activity;
        reviewManager = ReviewManagerFactory.create(context);
    }

    public void requestConsentInfo() {
        reviewManager
                .requestReviewFlow()
                .addOnCompleteListener(
                        task -> onReviewFlowRequested(task));
    }

    private void onReviewFlowRequested(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo)
                    task.getResult();

            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(
                    task1 -> onReviewFlowFinished(task1));

        } else {
            // A failed request raises no event; the error code is read and nothing else follows.
            ReviewException reviewError = (ReviewException) task.getException();
            reviewError.getErrorCode();

        }
    }

    private static void onReviewFlowFinished(Task task) {

    }
}
