/*
 * Shows one study-guide page. onCreate reads a title and file name from the intent extras, then
 * uses ExternalDatabaseHelper to create and open the database. It selects the matching HTML from
 * the study_guide table and renders it in a WebView above a banner ad. If the database step throws
 * an IOException, a fallback message from string resources is rendered instead.
 */
package com.quiz.hazmatquiz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.hazmatquiz.ads.AdManager;
import com.quiz.hazmatquiz.database.ExternalDatabaseHelper;

import java.io.IOException;

public class StudyGuide extends AppCompatActivity {
    private AdView adView;
    private FrameLayout adContainerView;

    private String title = "";
    private String fileName = "";
    private String content = "";

    private WebView webView;
    private SQLiteDatabase databaseOperations;
    private ExternalDatabaseHelper externalDatabaseHelper;
    /**
     * Table and column for the query; rows are matched on a filename column against the "fileName"
     * extra that StudyGuideChoice sends.
     */
    private String TABLE_NAME = "study_guide";
    private String COLUMN_CONTENT = "content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_guide);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        fileName = extras.getString("fileName");
        webView = findViewById(R.id.webView);

        setTitle(title);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);

        Cursor c = null;
        try {
            // Only an IOException from these helper calls is caught; it replaces the page content
            // with the study_guide_unavailable string.
            externalDatabaseHelper.createDataBase();
            databaseOperations = externalDatabaseHelper.openDataBase();
            
            String selectQuery = "select " +
                    COLUMN_CONTENT +
                    " from " +
                    TABLE_NAME +
                    " where filename = ?";
           
            // The file name is bound as a ? parameter rather than concatenated into the SQL, and
            // only the first column of the first row is read.
            c = databaseOperations.rawQuery(selectQuery, new String[] { String.valueOf(fileName) });
            c.moveToFirst();
            content = c.getString(0);
        } catch (IOException e) {
            e.printStackTrace();
            content = getResources().getString(R.string.study_guide_unavailable);
        } finally {
            // Closing in finally releases the cursor and helper on both the success path and the
            // IOException path; by then content already holds a plain String.
            if (c != null)
                c.close();
            if (externalDatabaseHelper != null)
                externalDatabaseHelper.close();
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The asset base URL lets relative links and images inside the stored HTML resolve against
        // the app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", content , "text/html", "utf-8", null);

        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Installing any WebViewClient keeps link taps inside this WebView rather than handing them to
     * a browser; the override returns the superclass result, so every URL loads here.
     */
    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
