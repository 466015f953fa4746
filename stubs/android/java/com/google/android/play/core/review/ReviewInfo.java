// Stand-in for Play In-App Review: the store's leave to launch one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {}
}
