/*
 * Callback that receives the finished category-to-questions map from QuestionJSONParser.
 */
package com.brabetix.quizapp.utils;

import com.brabetix.quizapp.Question;

import java.util.List;
import java.util.Map;

public interface JSONParserDelegate {
	public void reviewMap(Map<String, List<Question>> map);
}
