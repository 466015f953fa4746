// Stand-in for Play In-App Review: the store's side; a request gets a ReviewInfo, and a launch ends as one does when the store shows nothing (the store never tells whether a review was left).
package com.google.android.play.core.review;

import android.app.Activity;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class StoreReviewManager implements ReviewManager {
    @NonNull
    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    @NonNull
    @Override
    public Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
