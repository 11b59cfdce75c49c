/*
 * Opens the hazard classes topic from the study guide menu. It checks the screen title and that
 * the WebView received the topic's page from the study_guide table.
 */
package com.quiz.hazmatquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class StudyGuideTest {

    @Test
    public void topicLoadsItsPageFromTheStudyGuideTable() throws Exception {
        StudyGuide studyGuide = Screens.tap(Screens.tap(Screens.launch(), R.id.btnStudyGuide), R.id.btnStudyGuideClasses);
        assertEquals("Hazard classes", studyGuide.getTitle().toString());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) studyGuide.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        // The base URL points at the app's assets, so relative references in the page resolve to
        // bundled files.
        assertEquals("file:///android_asset/", page.baseUrl);
        // A phrase from the stored page shows that the HTML came from the database row for this
        // topic.
        assertTrue(page.data.contains("Class 1 explosives"));
    }
}
