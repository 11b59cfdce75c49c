package com.quiz.hazmatquiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Utility methods for randomizing question papers.
 */

public class RandomPaperUtility {
	
	/**
	 * Get a random test paper, picked from the 20 papers named hazmat_test_1 to hazmat_test_20.
	 * @return paper file name.
	 */
	public String getPaper() {
		// nextInt(20) gives 0..19, so adding 1 yields 1..20. A new Random is created on every
		// call.
		int paperNumber = new Random().nextInt(20) + 1;
		return "hazmat_test_" + paperNumber;
	}

	/**
	 * Get a random flashcards paper, picked from the 20 papers named flashcards_1 to flashcards_20.
	 * @return flashcards paper file name.
	 */
	public String getFlashcardsPaper() {
		int paperNumber = new Random().nextInt(20) + 1;
		return "flashcards_" + paperNumber;
	}
	
	/**
	 * For the purpose of randomizing questions in a paper, question numbers will be rearranged as 2, 1, 3, 9 etc.
	 * @param totalQuestions Total number of questions presented in a quiz, test, learning set etc.
	 * @return Random series of numbers as question numbers.
	 */
	public ArrayList<Integer> getSequenceOfQuestionNumbers(int totalQuestions) {
		// Numbers are 1-based: totalQuestions 4 yields a shuffle of 1,2,3,4, such as 3,1,4,2. Zero
		// or a negative count gives an empty list.
		ArrayList<Integer> sequenceNumbers = new ArrayList<Integer>();
		for(int i = 0; i < totalQuestions; i++) {
			sequenceNumbers.add(i + 1);
		}
		Collections.shuffle(sequenceNumbers);
		return sequenceNumbers;
	}
}
