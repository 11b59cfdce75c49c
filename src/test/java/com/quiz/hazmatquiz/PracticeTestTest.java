/*
 * Drives the practice tests end to end through the user interface. It moves from the main menu
 * into Test, answers or skips questions, and builds TestResult from the intent that the last Next
 * starts. It also covers retrying missed questions, the pass mark, finishing early, the leave
 * dialog, 50/50 and question images. Answers are looked up in the database by question text, so no
 * test depends on question order.
 */
package com.quiz.hazmatquiz;

import static com.quiz.hazmatquiz.Screens.answerOf;
import static com.quiz.hazmatquiz.Screens.option;
import static com.quiz.hazmatquiz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;

/** Practice tests, from the main menu's entry through Test to TestResult and its retry. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTestTest {

    /** TestChoice's first paper. */
    private static final String PAPER = "hazmat_test_12";

    private static Test startPaper() throws Exception {
        // This launches the app, taps the practice tests entry, then taps the first paper, which
        // is PAPER.
        return Screens.tap(Screens.tap(Screens.launch(), R.id.btnPracticeTests), R.id.btnTest1);
    }

    private static TextView answerRight(Activity test) throws Exception {
        // The right option is found by mapping the database answer letter to one of the four
        // option views.
        TextView right = option(test, answerOf(PAPER, text(test, R.id.textQuestion)));
        right.performClick();
        return right;
    }

    private static Intent next(Activity test) {
        test.findViewById(R.id.btnNext).performClick();
        // getNextStartedActivity stays null until Next is tapped on the last question. Then it
        // returns the intent for TestResult.
        return shadowOf(test).getNextStartedActivity();
    }

    private static int visibleOptions(Activity test) {
        int visible = 0;
        for (String letter : new String[] {"a", "b", "c", "d"}) {
            visible += option(test, letter).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    @org.junit.Test
    public void attemptIsScoredOnceAndRetryAsksOnlyTheMissedQuestions() throws Exception {
        Test test = startPaper();
        assertEquals("Question 1 of 20", text(test, R.id.textQuestionNo));
        TextView right = answerRight(test);
        assertEquals(Color.GREEN, right.getCurrentTextColor());
        // Once an option is chosen, 50/50 is hidden and the chosen option is disabled, so the
        // question cannot be answered twice.
        assertEquals(View.GONE, test.findViewById(R.id.textUse5050).getVisibility());
        assertFalse(right.isEnabled());
        next(test);

        String answer = answerOf(PAPER, text(test, R.id.textQuestion));
        // Any letter other than the answer will do: b when the answer is a, otherwise a.
        TextView wrong = option(test, answer.equals("a") ? "b" : "a");
        wrong.performClick();
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        // A wrong choice shows red and also marks the right option green.
        assertEquals(Color.GREEN, option(test, answer).getCurrentTextColor());

        Intent result = null;
        // Questions 2 to 20 take 19 taps on Next with no answer. The final tap starts TestResult,
        // and the skipped questions count as missed: 1 of 20 correct.
        for (int question = 2; question <= 20; question++) {
            result = next(test);
        }
        TestResult testResult = Screens.start(result);
        assertEquals("1 of 20 correct (16 needed to pass)", text(testResult, R.id.textScore));
        assertEquals("Not passed", text(testResult, R.id.textPassed));

        Test retry = Screens.tap(testResult, R.id.btnRetry);
        // The retry asks the 19 missed questions: question 2, which was answered wrong, and the 18
        // that were skipped.
        assertEquals("Question 1 of 19", text(retry, R.id.textQuestionNo));
        // The first retry question is missed on purpose, and the remaining 18 are answered right.
        option(retry, answerOf(PAPER, text(retry, R.id.textQuestion)).equals("a") ? "b" : "a").performClick();
        result = next(retry);
        for (int question = 2; question <= 19; question++) {
            answerRight(retry);
            result = next(retry);
        }
        assertEquals(1, result.getIntegerArrayListExtra("incorrectQuestionNumbers").size());
        // The retry's pass mark equals its question count, so 18 of 19 correct still fails with 19
        // needed.
        assertEquals("18 of 19 correct (19 needed to pass)", text(Screens.start(result), R.id.textScore));
    }

    @org.junit.Test
    public void randomPaperRetryAsksTheMissedQuestionsAgain() throws Exception {
        Test test = Screens.tap(Screens.tap(Screens.launch(), R.id.btnPracticeTests), R.id.btnTestRandom);
        ArrayList<String> missed = new ArrayList<>();
        Intent result = null;
        for (int question = 1; question <= 20; question++) {
            missed.add(text(test, R.id.textQuestion));
            result = next(test);
        }
        // All 20 random questions are skipped, so the retry must ask all 20 again, in the order
        // they first appeared.
        Test retry = Screens.tap(Screens.start(result), R.id.btnRetry);
        for (String question : missed) {
            assertEquals(question, text(retry, R.id.textQuestion));
            next(retry);
        }
    }

    @org.junit.Test
    public void passMarkIsSixteenOfTwenty() {
        // The intent is built by hand to reach TestResult without Test, so that only the pass mark
        // boundary is exercised.
        Intent result = new Intent().putExtra("paper", PAPER).putExtra("attemptType", "new")
                .putExtra("totalQuestions", 20).putExtra("correctAnswersRequired", 16)
                .putIntegerArrayListExtra("incorrectQuestionNumbers", new ArrayList<Integer>());
        result.putExtra("correctAnswers", 16);
        assertEquals("Passed", text(Robolectric.buildActivity(TestResult.class, result).setup().get(), R.id.textPassed));
        // 16 passes and 15 does not, so the mark is inclusive at 16 of 20.
        result.putExtra("correctAnswers", 15);
        assertEquals("Not passed", text(Robolectric.buildActivity(TestResult.class, result).setup().get(), R.id.textPassed));
    }

    @org.junit.Test
    public void finishTestCountsTheUnseenQuestionsAsMissed() throws Exception {
        Test test = startPaper();
        answerRight(test);
        next(test);
        test.findViewById(R.id.btnFinishTest).performClick();
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(1, result.getIntExtra("correctAnswers", 0));
        // One answered right plus a second question left unanswered, then Finish. The 19 missed
        // numbers must be distinct, so no question is counted twice.
        assertEquals(19, new HashSet<>(result.getIntegerArrayListExtra("incorrectQuestionNumbers")).size());
    }

    @org.junit.Test
    public void backAndUpAskBeforeLeaving() throws Exception {
        Test test = startPaper();
        test.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog clicks post their work to the main looper. Idling the looper runs that work
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(test.isFinishing());

        // Up uses the same dialog as Back. Its positive button leaves the test.
        shadowOf(test).clickMenuItem(android.R.id.home);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(test.isFinishing());
    }

    @org.junit.Test
    public void fiftyFiftyAndImagesFollowEachQuestion() throws Exception {
        Test test = startPaper();
        int images = 0;
        boolean threeOptionsSeen = false;
        for (int question = 1; question <= 20; question++) {
            View use5050 = test.findViewById(R.id.textUse5050);
            ImageView image = test.findViewById(R.id.imageQuestion);
            // Exactly one question in this paper has an image, and a visible image must hold a
            // drawable.
            if (image.getVisibility() == View.VISIBLE) {
                assertNotNull(image.getDrawable());
                images++;
            }
            int options = visibleOptions(test);
            // When two or fewer options are visible, 50/50 has nothing to remove, so it must be
            // hidden.
            if (options <= 2) {
                assertEquals(View.GONE, use5050.getVisibility());
            } else if (options == 3 && !threeOptionsSeen) {
                threeOptionsSeen = true;
                use5050.performClick();
                assertEquals(2, visibleOptions(test));
                assertEquals(View.VISIBLE, option(test, answerOf(PAPER, text(test, R.id.textQuestion))).getVisibility());
            }
            next(test);
        }
        assertEquals(1, images);
        assertTrue(threeOptionsSeen);
    }

    @org.junit.Test
    public void afterTheFreeFiftyFiftyOneIsGrantedWithNoRewardedAdLoaded() throws Exception {
        Test test = startPaper();
        // The counter advances only on four-option questions. The first 50/50 is free. The second
        // is labelled with an ad, yet it still works when RewardedVideoAd.isLoaded returns false.
        for (int used = 0; used < 2; ) {
            if (visibleOptions(test) == 4) {
                TextView use5050 = test.findViewById(R.id.textUse5050);
                assertEquals(used == 0 ? "Use 50/50" : "Use 50/50 (watch an ad)", use5050.getText().toString());
                use5050.performClick();
                assertEquals(2, visibleOptions(test));
                assertEquals(View.VISIBLE, option(test, answerOf(PAPER, text(test, R.id.textQuestion))).getVisibility());
                used++;
            }
            next(test);
        }
    }
}
