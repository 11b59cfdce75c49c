/*
 * Walks the first flashcard set as a user would: from the launcher, through the flashcard menu,
 * into Flashcard. It checks that the answer stays hidden until it is revealed, that paging hides
 * it again, and that Back still leaves when no interstitial is ready.
 */
package com.quiz.hazmatquiz;

import static com.quiz.hazmatquiz.Screens.answerOf;
import static com.quiz.hazmatquiz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashcardTest {

    private static Flashcard startFirstSet() throws Exception {
        // Each tap starts the activity that the tap requested, so this returns the Flashcard
        // screen for the first set.
        return Screens.tap(Screens.tap(Screens.launch(), R.id.btnFlashcards), R.id.btnFlashcards1);
    }

    @Test
    public void answerIsHiddenUntilRevealedAndAgainOnNext() throws Exception {
        Flashcard flashcard = startFirstSet();
        View answer = flashcard.findViewById(R.id.textAnswer);
        assertEquals("Flashcard 1 of 20", text(flashcard, R.id.textQuestionNo));
        // A new card starts with its answer GONE, so it takes no layout space.
        assertEquals(View.GONE, answer.getVisibility());

        flashcard.findViewById(R.id.btnRevealAnswer).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        // FlashcardChoice's first set reads flashcards_19.
        assertEquals(answerOf("flashcards_19", text(flashcard, R.id.textQuestion)), text(flashcard, R.id.textAnswer));

        flashcard.findViewById(R.id.btnNext).performClick();
        assertEquals("Flashcard 2 of 20", text(flashcard, R.id.textQuestionNo));
        assertEquals(View.GONE, answer.getVisibility());
        // Next must restore the reveal button as well as hide the answer, or the second card could
        // never be revealed.
        assertEquals(View.VISIBLE, flashcard.findViewById(R.id.btnRevealAnswer).getVisibility());
    }

    @Test
    public void backLeavesWithNoInterstitialLoaded() throws Exception {
        Flashcard flashcard = startFirstSet();
        // InterstitialAd.isLoaded always returns false here, so AdManager.getInterstitialAd
        // returns null. Back must finish the screen anyway.
        flashcard.onBackPressed();
        assertTrue(flashcard.isFinishing());
    }
}
