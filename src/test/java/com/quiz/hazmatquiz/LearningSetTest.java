/*
 * Checks the first learning set, reached from the launcher through the learning set menu. It shows
 * each question with only its right option in green, it pages forward and back, and Back leaves
 * with no interstitial loaded.
 */
package com.quiz.hazmatquiz;

import static com.quiz.hazmatquiz.Screens.answerOf;
import static com.quiz.hazmatquiz.Screens.option;
import static com.quiz.hazmatquiz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearningSetTest {

    private static LearningSet startFirstSet() throws Exception {
        // This launches the app, taps the learning sets entry, then taps the first set. The result
        // is the LearningSet screen that those taps started.
        return Screens.tap(Screens.tap(Screens.launch(), R.id.btnLearningSets), R.id.btnLearningSet1);
    }

    /** Only the right option is green. LearningSetChoice's first set reads hazmat_test_17. */
    private static void assertRightOptionGreen(Activity learningSet) throws Exception {
        // The answer letter comes from the database by the question text on screen, so the check
        // follows whichever question is showing.
        String answer = answerOf("hazmat_test_17", text(learningSet, R.id.textQuestion));
        for (String letter : new String[] {"a", "b", "c", "d"}) {
            // Every other option must be white. This proves the green is not left over from the
            // previous question.
            assertEquals(letter.equals(answer) ? Color.GREEN : Color.WHITE, option(learningSet, letter).getCurrentTextColor());
        }
    }

    @Test
    public void showsTheRightOptionGreenAndPages() throws Exception {
        LearningSet learningSet = startFirstSet();
        assertEquals("Question 1 of 20", text(learningSet, R.id.textQuestionNo));
        assertRightOptionGreen(learningSet);

        learningSet.findViewById(R.id.btnNext).performClick();
        assertEquals("Question 2 of 20", text(learningSet, R.id.textQuestionNo));
        assertRightOptionGreen(learningSet);

        // Two Previous taps from question 2 must stop at question 1. The second tap must not go
        // below the first question.
        learningSet.findViewById(R.id.btnPrevious).performClick();
        learningSet.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Question 1 of 20", text(learningSet, R.id.textQuestionNo));
    }

    @Test
    public void backLeavesWithNoInterstitialLoaded() throws Exception {
        LearningSet learningSet = startFirstSet();
        // With no interstitial loaded, Back must still finish the screen.
        learningSet.onBackPressed();
        assertTrue(learningSet.isFinishing());
    }
}
