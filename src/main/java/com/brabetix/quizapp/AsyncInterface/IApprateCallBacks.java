/*
 * Callback contract a caller implements to react to never, later or review button presses.
 */
package com.brabetix.quizapp.AsyncInterface;

public interface IApprateCallBacks {

    void onNeverButtonPressed();
    void onLaterButtonPressed();
    void onReviewButtonPressed();

}
