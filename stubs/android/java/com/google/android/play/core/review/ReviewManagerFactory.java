// Stand-in for Play In-App Review: makes the review manager, which answers as the store does when it shows no review.
package com.google.android.play.core.review;

import android.content.Context;
import androidx.annotation.NonNull;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {}

    @NonNull
    public static ReviewManager create(@NonNull Context context) {
        return new StoreReviewManager();
    }
}
