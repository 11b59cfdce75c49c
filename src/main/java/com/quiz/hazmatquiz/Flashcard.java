/*
 * Shows one question-and-answer card at a time from a database table named by the launching
 * intent, and lets the user step backward and forward through a fixed number of cards. onCreate
 * reads the intent extras, prepares the database, builds the list of row ids once and then calls
 * fillAllFields. Each navigation click changes currentQuestion and calls fillAllFields again. The
 * answer stays hidden until the reveal button is tapped, and every Previous or Next press hides it
 * again.
 */
package com.quiz.hazmatquiz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.hazmatquiz.ads.AdManager;
import com.quiz.hazmatquiz.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class Flashcard extends AppCompatActivity implements View.OnClickListener {

    private int currentQuestion = 1;
    private String paper = "";
    private String title = "";
    /**
     * Table that fillAllFields queries. It starts as the paper extra, but is replaced on every
     * load when paper is "random".
     */
    private String TABLE_NAME = "";
    private int totalQuestions;
    private TextView textQuestionNo, textQuestion, textAnswer;
    private Button btnRevealAnswer, btnPrevious, btnNext;
    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;
    private RandomPaperUtility randomPaperUtility;
    /**
     * Row ids in display order, built once in onCreate. Card n reads the id at index n-1.
     */
    private ArrayList<Integer> questionNumbers;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");

        TABLE_NAME = paper;
        this.setTitle(title);

        textQuestionNo = findViewById(R.id.textQuestionNo);
        textQuestion = findViewById(R.id.textQuestion);
        btnRevealAnswer = findViewById(R.id.btnRevealAnswer);
        textAnswer = findViewById(R.id.textAnswer);

        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);

        btnRevealAnswer.setOnClickListener(this);
        textAnswer.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        btnRevealAnswer.setVisibility(View.VISIBLE);
        textAnswer.setVisibility(View.GONE);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // A failure here is only printed, so the activity carries on and any problem first
            // surfaces at the query in fillAllFields.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //now generate the sequence of questions that will follow the sequence
        randomPaperUtility = new RandomPaperUtility();
        // Must be built before fillAllFields, because the query reads
        // questionNumbers.get(currentQuestion-1). With 20 cards, card 1 uses index 0 and card 20
        // uses index 19.
        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        fillAllFields();

        // Create the banner ad view and load it into its container.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    private void fillAllFields() {
        if (paper.equals("random")) {
            // For the random paper a table is requested on every call, so each card, including one
            // revisited with Previous, comes from whatever table this returns at that moment.
            TABLE_NAME = randomPaperUtility.getFlashcardsPaper();
        }

        Cursor cursor = null;

        try{
            databaseOperations = externalDatabaseHelper.openDataBase();

            // Selects the row whose _id comes from the sequence; for example, card 3 uses
            // questionNumbers.get(2). Column 1 becomes the question and column 2 the answer.
            cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id =" + String.valueOf(questionNumbers.get(currentQuestion-1)), null);

            cursor.moveToFirst();

            textQuestionNo.setText(getResources().getString(R.string.flashcard) + currentQuestion + getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));
            textAnswer.setText(cursor.getString(2));
        }
        finally {
           if(cursor != null){
               cursor.close();
           }

           // The helper is closed after every card and reopened by openDataBase on the next load,
           // so no connection stays open between clicks.
           if(externalDatabaseHelper != null){
               externalDatabaseHelper.close();
           }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRevealAnswer:
                btnRevealAnswer.setVisibility(View.GONE);
                textAnswer.setVisibility(View.VISIBLE);
                break;

            case R.id.btnPrevious:
                if (currentQuestion > 1) {
                    currentQuestion--;
                    fillAllFields();
                }
                // The answer is re-covered even when the position did not change, such as Previous
                // pressed on card 1.
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;

            case R.id.btnNext:
                if (currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Show the ad when Back button is pressed
        InterstitialAd interstitialAd = AdManager.getInterstitialAd();
        if (interstitialAd != null) {
            // super.onBackPressed still runs right after show, so the activity finishes while the
            // ad is on screen.
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it gets the same interstitial as the Back
        // key.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
