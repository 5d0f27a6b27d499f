package com.brabetix.quizapp;

import android.app.Application;

import com.brabetix.quizapp.quiz.GamePlay;

/*
 * The application: holds the game that the screens share.
 */
public class WesleyApplication extends Application {

	/**
	 * Null until a game is set; screens read it through getCurrentGame.
	 */
	private GamePlay currentGame;

	public GamePlay getCurrentGame() {
		return currentGame;
	}

	public void setCurrentGame(GamePlay currentGame) {
		this.currentGame = currentGame;
	}
}
