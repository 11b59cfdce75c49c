/*
 * Taps each main menu entry in turn. It checks that the right section activity opens and that the
 * section placed an AdView in its banner container.
 */
package com.quiz.hazmatquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachSectionWithItsBanner() throws Exception {
        Activity menu = Screens.launch();
        int[] entries = {R.id.btnPracticeTests, R.id.btnLearningSets, R.id.btnFlashcards, R.id.btnStudyGuide};
        Class<?>[] sections = {TestChoice.class, LearningSetChoice.class, FlashcardChoice.class, StudyGuideChoice.class};
        for (int i = 0; i < entries.length; i++) {
            // The same menu activity is tapped each time. Screens.tap only starts the next
            // activity, so the menu stays usable for the next entry.
            Activity section = Screens.tap(menu, entries[i]);
            assertEquals(sections[i], section.getClass());
            FrameLayout container = section.findViewById(R.id.ad_view_container);
            // The section must add its banner as the first child of ad_view_container.
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }
}
