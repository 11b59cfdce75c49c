/*
 * Unit test of RandomPaperUtility with no Android runtime. It checks that the random table names
 * cover all twenty question tables and all twenty flashcard tables, and that a question sequence
 * is a permutation of 1 to n.
 */
package com.quiz.hazmatquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RandomPaperUtilityTest {

    private final RandomPaperUtility utility = new RandomPaperUtility();

    @Test
    public void papersAreDrawnFromTheTwentyTables() {
        Set<String> papers = new HashSet<>();
        Set<String> flashcardsPapers = new HashSet<>();
        // 2000 draws make it very likely that each of the 20 tables is drawn at least once.
        // Equality with the expected set also rules out any table name outside 1 to 20.
        for (int i = 0; i < 2000; i++) {
            papers.add(utility.getPaper());
            flashcardsPapers.add(utility.getFlashcardsPaper());
        }
        Set<String> expected = new HashSet<>();
        Set<String> expectedFlashcards = new HashSet<>();
        for (int i = 1; i <= 20; i++) {
            expected.add("hazmat_test_" + i);
            expectedFlashcards.add("flashcards_" + i);
        }
        assertEquals(expected, papers);
        assertEquals(expectedFlashcards, flashcardsPapers);
    }

    @Test
    public void sequenceIsAShuffleOfOneToTotal() {
        ArrayList<Integer> sequence = utility.getSequenceOfQuestionNumbers(4);
        // Sorting removes the shuffle, so the check proves only that each number from 1 to 4
        // appears exactly once.
        Collections.sort(sequence);
        assertEquals(Arrays.asList(1, 2, 3, 4), sequence);
        // A total of zero yields an empty list and no error.
        assertTrue(utility.getSequenceOfQuestionNumbers(0).isEmpty());
    }
}
