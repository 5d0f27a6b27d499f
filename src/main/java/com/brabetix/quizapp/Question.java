/*
 * Holds one quiz question: its text, category, image name, correct answer, three other answers,
 * explanation and hint. It also tracks two answer-state markers, right and wrong, which both start
 * at -1. Each setter clears the other marker in one specific case. getOptionsList mixes the
 * correct answer with the other three in random order.
 */
package com.brabetix.quizapp;

import java.util.ArrayList;
import java.util.Collections;

public class Question {
	private String category;
	private String question;
	private String correctAnswer;
	private String answer1;
	private String answer2;
	private String answer3;
	private String imageName;
	private String explanation;
	private String hint;
	private int questionNumber;
	private int wrong;
	private int right;

	public Question(int qno, String cat, String q, String imgName,
			String correct, String ans1, String ans2, String ans3,
			String explain, String hint) {

		category = cat;
		question = q;
		questionNumber = qno;
		imageName = imgName;
		correctAnswer = correct;
		answer1 = ans1;
		answer2 = ans2;
		answer3 = ans3;
		explanation = explain;
		this.hint = hint;
		// -1 marks a state that has not been set yet for both markers.
		wrong = -1;
		right = -1;
	}

	public int getRight() {
		return right;
	}

	/**
	 * If wrong is currently 0 it is reset to -1; any other value of wrong is left alone.
	 */
	public void setRight(int right) {
		if (getWrong() == 0) {
			this.wrong = -1;
		}
		this.right = right;
	}

	/**
	 * Mirrors setRight: right is reset to -1 only when it currently holds 1.
	 */
	public void setWrong(int wrong) {
		if (getRight() == 1) {
			this.right = -1;
		}
		this.wrong = wrong;
	}

	public int getWrong() {
		return wrong;
	}

	public int getQuestionNumber() {
		return questionNumber;
	}

	public void setQuestionNumber(int questionNumber) {
		this.questionNumber = questionNumber;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory() {
		return category;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getQuestion() {
		return question;
	}

	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}

	public String getCorrectAnswer() {
		return correctAnswer;
	}

	public void setAnswer1(String a) {
		answer1 = a;
	}

	public String getAnswer1() {
		return answer1;
	}

	public void setAnswer2(String a) {
		answer2 = a;
	}

	public String getAnswer2() {
		return answer2;
	}

	public void setAnswer3(String a) {
		answer3 = a;
	}

	public String getAnswer3() {
		return answer3;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImageName() {
		return imageName;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getHint() {
		return hint;
	}

	/**
	 * Returns a new list of four entries on each call, shuffled every time, so the order changes
	 * between calls. Null or equal answers stay in the list as they are.
	 */
	public ArrayList<String> getOptionsList() {
		ArrayList<String> answersList = new ArrayList<String>();
		answersList.add(getAnswer1());
		answersList.add(getCorrectAnswer());
		answersList.add(getAnswer2());
		answersList.add(getAnswer3());

		Collections.shuffle(answersList);

		return answersList;
	}
}
