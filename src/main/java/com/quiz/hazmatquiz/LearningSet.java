/*
 * Presents a set of multiple-choice questions one at a time, with the correct option already
 * highlighted, so the user can study answers rather than be tested. onCreate reads the table,
 * title and question count from the intent, prepares the database and builds the id sequence. It
 * then calls fillAllFields, which Previous and Next call again after moving currentQuestion.
 * fillAllFields reads one row, shows its text, optional image and up to four options, then calls
 * checkAnswer to colour the correct one.
 */
package com.quiz.hazmatquiz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.hazmatquiz.ads.AdManager;
import com.quiz.hazmatquiz.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class LearningSet extends AppCompatActivity implements View.OnClickListener {

    private int currentQuestion = 1;
    private String paper = "";
    private String title = "";
    /**
     * Queried by fillAllFields. When paper is "random" it is replaced on every load, so successive
     * questions may come from different tables.
     */
    private String TABLE_NAME = "";
    /**
     * Single letter from column 7 of the current row; checkAnswer compares it with "a" to "d".
     */
    private String answer = "";
    private int totalQuestions;
    private TextView textQuestionNo, textQuestion, textOption1, textOption2, textOption3, textOption4;
    private ImageView imageQuestion;
    private Button btnPrevious, btnNext;
    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;
    private RandomPaperUtility randomPaperUtility;
    /**
     * Row ids in display order; question n uses the id at index n-1.
     */
    private ArrayList<Integer> questionNumbers;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_set);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");

        TABLE_NAME = paper;
        this.setTitle(title);
        textQuestionNo = findViewById(R.id.textQuestionNo);
        textQuestion = findViewById(R.id.textQuestion);
        imageQuestion = findViewById(R.id.imageQuestion);
        textOption1 = findViewById(R.id.textOption1);
        textOption2 = findViewById(R.id.textOption2);
        textOption3 = findViewById(R.id.textOption3);
        textOption4 = findViewById(R.id.textOption4);

        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);

        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //now generate the sequence of questions that will follow the sequence
        randomPaperUtility = new RandomPaperUtility();
        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        fillAllFields();

        // Create the banner ad view and load it into its container.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    private void fillAllFields(){
        // The same four views are reused for every question, so visibility and colour are reset
        // first. Otherwise an option hidden or turned green on one question would stay that way on
        // the next.
        textOption1.setVisibility(View.VISIBLE);
        textOption2.setVisibility(View.VISIBLE);
        textOption3.setVisibility(View.VISIBLE);
        textOption4.setVisibility(View.VISIBLE);
        textOption1.setTextColor(Color.WHITE);
        textOption2.setTextColor(Color.WHITE);
        textOption3.setTextColor(Color.WHITE);
        textOption4.setTextColor(Color.WHITE);

        if(paper.equals("random")){
            TABLE_NAME = randomPaperUtility.getPaper();
        }

        Cursor cursor = null;

        try{
            databaseOperations = externalDatabaseHelper.openDataBase();

            // Column layout used below: 1 question, 2 image name, 3 to 6 options a to d, 7 answer
            // letter.
            cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id =" + String.valueOf(questionNumbers.get(currentQuestion-1)), null);

            cursor.moveToFirst();

            textQuestionNo.setText(getResources().getString(R.string.question) + currentQuestion + getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));

            // A null image name hides the image view. Otherwise the name is lower-cased before
            // lookup, so a value such as "Sign1" is resolved as drawable "sign1".
            if(cursor.getString(2)!=null){
                imageQuestion.setVisibility(View.VISIBLE);
                String imgName = cursor.getString(2).toLowerCase();
                loadImage(imgName);
            }
            else{
                imageQuestion.setVisibility(View.GONE);
            }

            // A null option column hides that option, so a two-choice question shows only options
            // 1 and 2.
            if(cursor.getString(3)!=null){
                textOption1.setText(cursor.getString(3));
            }
            else{
                textOption1.setVisibility(View.GONE);
            }

            if(cursor.getString(4)!=null){
                textOption2.setText(cursor.getString(4));
            }
            else{
                textOption2.setVisibility(View.GONE);
            }

            if(cursor.getString(5)!=null){
                textOption3.setText(cursor.getString(5));
            }
            else{
                textOption3.setVisibility(View.GONE);
            }

            if(cursor.getString(6)!=null){
                textOption4.setText(cursor.getString(6));
            }
            else{
                textOption4.setVisibility(View.GONE);
            }

            answer = cursor.getString(7);
            // Must run after the colour reset at the top of this method, or the previous
            // question's green option would remain.
            checkAnswer();
        }
        finally {
           if(cursor != null){
               cursor.close();
           }

           if(externalDatabaseHelper != null){
               // The helper is closed after each question and reopened on the next load.
               externalDatabaseHelper.close();
           }
        }
    }

    @Override
    public void onClick(View v) {
        // Unlike Flashcard, there is nothing to reveal, so navigation only moves the position and
        // reloads; presses at either end do nothing.
        switch (v.getId()) {
            case R.id.btnPrevious:
                if (currentQuestion > 1) {
                    currentQuestion--;
                    fillAllFields();
                }
                break;

            case R.id.btnNext:
                if (currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                }
                break;
        }
    }

    private void checkAnswer(){
        // Only an exact lower-case letter matches. For example, "c" turns textOption3 green, while
        // "C" or any other value leaves all four options white.
        if(answer.equals("a")){
            textOption1.setTextColor(Color.GREEN);
        }
        else if(answer.equals("b")){
            textOption2.setTextColor(Color.GREEN);
        }
        else if(answer.equals("c")){
            textOption3.setTextColor(Color.GREEN);
        }
        else if(answer.equals("d")){
            textOption4.setTextColor(Color.GREEN);
        }
    }

    void loadImage(String imgName){
        // Resolve the drawable by name (without the file extension)
        String uri = "drawable/" + imgName;

        // If no drawable has this name, getIdentifier returns 0 and getDrawable then throws
        // Resources.NotFoundException.
        int imageResource = getResources().getIdentifier(uri, null, getPackageName());

        // Looks the view up again; this is the same view already held in the imageQuestion field
        // since onCreate.
        imageQuestion = findViewById(R.id.imageQuestion);
        Drawable res = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(res);
    }

    @Override
    public void onBackPressed() {
        // Show the ad when Back button is pressed
        InterstitialAd interstitialAd = AdManager.getInterstitialAd();
        // The ad is shown and the activity then finishes through super.onBackPressed.
        if (interstitialAd != null) {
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
        // The up arrow goes through onBackPressed, so it triggers the same interstitial ad as the
        // Back key.
        if(item.getItemId() == android.R.id.home){ onBackPressed(); }
        return super.onOptionsItemSelected(item);
    }
}
