/*
 * Single callback a caller implements to return to the start screen.
 */
package com.brabetix.quizapp.AsyncInterface;

public interface OneChanceInterface {

    void goToTheStartActivity();
}
