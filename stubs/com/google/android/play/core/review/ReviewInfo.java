/*
 * Stand-in for Play Core's ReviewInfo (com.google.android.play:review): the token of one review
 * flow, handed from requestReviewFlow to launchReviewFlow. Opaque, as in the real library.
 */
package com.google.android.play.core.review;

public abstract class ReviewInfo {
    ReviewInfo() {
    }
}
