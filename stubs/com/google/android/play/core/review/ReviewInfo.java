// Stand-in for Play's in-app review library (not served here): what a review request answers, which
// launches the review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
