/*
 * Holds one saved score row as three strings (name, percentage and date), set in the constructor
 * and only read afterwards.
 */
package com.brabetix.quizapp;

public class ScoreItem {
	private String name;
	private String percentage;
	private String date;

	public ScoreItem(String name, String percentage, String date) {
		this.name = name;
		this.percentage = percentage;
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public String getPercentage() {
		return percentage;
	}

	public String getDate() {
		return date;
	}
}
