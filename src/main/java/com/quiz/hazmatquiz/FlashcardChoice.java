/*
 * Offers a menu of 21 tappable text views (one random set and twenty numbered sets) and opens the
 * Flashcard screen for the chosen one. onCreate binds every view to the same onClick. onClick
 * turns the tapped view's id into a table name and a display title, then starts Flashcard with
 * those two values plus a fixed card count. A banner ad is loaded into the layout's ad container.
 */
package com.quiz.hazmatquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.hazmatquiz.ads.AdManager;

public class FlashcardChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept as fields only so onCreate can attach the shared click listener; onClick tells them
     * apart by view id, not by these references.
     */
    private TextView btnFlashcardsRandom, btnFlashcards1, btnFlashcards2, btnFlashcards3, btnFlashcards4, btnFlashcards5, btnFlashcards6, btnFlashcards7, btnFlashcards8, btnFlashcards9, btnFlashcards10, btnFlashcards11, btnFlashcards12, btnFlashcards13, btnFlashcards14, btnFlashcards15, btnFlashcards16, btnFlashcards17, btnFlashcards18, btnFlashcards19, btnFlashcards20;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard_choice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnFlashcardsRandom = findViewById(R.id.btnFlashcardsRandom);
        btnFlashcards1 = findViewById(R.id.btnFlashcards1);
        btnFlashcards2 = findViewById(R.id.btnFlashcards2);
        btnFlashcards3 = findViewById(R.id.btnFlashcards3);
        btnFlashcards4 = findViewById(R.id.btnFlashcards4);
        btnFlashcards5 = findViewById(R.id.btnFlashcards5);
        btnFlashcards6 = findViewById(R.id.btnFlashcards6);
        btnFlashcards7 = findViewById(R.id.btnFlashcards7);
        btnFlashcards8 = findViewById(R.id.btnFlashcards8);
        btnFlashcards9 = findViewById(R.id.btnFlashcards9);
        btnFlashcards10 = findViewById(R.id.btnFlashcards10);
        btnFlashcards11 = findViewById(R.id.btnFlashcards11);
        btnFlashcards12 = findViewById(R.id.btnFlashcards12);
        btnFlashcards13 = findViewById(R.id.btnFlashcards13);
        btnFlashcards14 = findViewById(R.id.btnFlashcards14);
        btnFlashcards15 = findViewById(R.id.btnFlashcards15);
        btnFlashcards16 = findViewById(R.id.btnFlashcards16);
        btnFlashcards17 = findViewById(R.id.btnFlashcards17);
        btnFlashcards18 = findViewById(R.id.btnFlashcards18);
        btnFlashcards19 = findViewById(R.id.btnFlashcards19);
        btnFlashcards20 = findViewById(R.id.btnFlashcards20);


        // Every one of these views uses this activity as its listener, and no other view does. As
        // a result, each id that reaches onClick matches one branch of its chain.
        btnFlashcardsRandom.setOnClickListener(this);
        btnFlashcards1.setOnClickListener(this);
        btnFlashcards2.setOnClickListener(this);
        btnFlashcards3.setOnClickListener(this);
        btnFlashcards4.setOnClickListener(this);
        btnFlashcards5.setOnClickListener(this);
        btnFlashcards6.setOnClickListener(this);
        btnFlashcards7.setOnClickListener(this);
        btnFlashcards8.setOnClickListener(this);
        btnFlashcards9.setOnClickListener(this);
        btnFlashcards10.setOnClickListener(this);
        btnFlashcards11.setOnClickListener(this);
        btnFlashcards12.setOnClickListener(this);
        btnFlashcards13.setOnClickListener(this);
        btnFlashcards14.setOnClickListener(this);
        btnFlashcards15.setOnClickListener(this);
        btnFlashcards16.setOnClickListener(this);
        btnFlashcards17.setOnClickListener(this);
        btnFlashcards18.setOnClickListener(this);
        btnFlashcards19.setOnClickListener(this);
        btnFlashcards20.setOnClickListener(this);

        // Create the banner ad view and load it into its container.
        adContainerView = findViewById(R.id.ad_view_container);
        // The ad view is created in code with its unit id from resources and added to the
        // container before AdManager loads it.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    @Override
    public void onClick(View v) {
        // A fresh intent is built on each tap, so nothing from a previous choice carries over.
        Intent intent = new Intent();
        String paper = "";
        String title = "";

        int viewId = v.getId();

        // Maps each view id to a table name and a title resource. The button number and the table
        // suffix differ; for example, btnFlashcards2 opens "flashcards_8" and btnFlashcards3 opens
        // "flashcards_1". "random" is not a table: Flashcard swaps it for a table of its own
        // choosing on each card.
        if (viewId == R.id.btnFlashcardsRandom) {
            paper = "random";
            title = getResources().getString(R.string.flashcards_random);
        } else if (viewId == R.id.btnFlashcards1) {
            paper = "flashcards_19";
            title = getResources().getString(R.string.flashcards_1);
        } else if (viewId == R.id.btnFlashcards2) {
            paper = "flashcards_8";
            title = getResources().getString(R.string.flashcards_2);
        } else if (viewId == R.id.btnFlashcards3) {
            paper = "flashcards_1";
            title = getResources().getString(R.string.flashcards_3);
        } else if (viewId == R.id.btnFlashcards4) {
            paper = "flashcards_6";
            title = getResources().getString(R.string.flashcards_4);
        } else if (viewId == R.id.btnFlashcards5) {
            paper = "flashcards_14";
            title = getResources().getString(R.string.flashcards_5);
        } else if (viewId == R.id.btnFlashcards6) {
            paper = "flashcards_15";
            title = getResources().getString(R.string.flashcards_6);
        } else if (viewId == R.id.btnFlashcards7) {
            paper = "flashcards_3";
            title = getResources().getString(R.string.flashcards_7);
        } else if (viewId == R.id.btnFlashcards8) {
            paper = "flashcards_5";
            title = getResources().getString(R.string.flashcards_8);
        } else if (viewId == R.id.btnFlashcards9) {
            paper = "flashcards_4";
            title = getResources().getString(R.string.flashcards_9);
        } else if (viewId == R.id.btnFlashcards10) {
            paper = "flashcards_11";
            title = getResources().getString(R.string.flashcards_10);
        } else if (viewId == R.id.btnFlashcards11) {
            paper = "flashcards_2";
            title = getResources().getString(R.string.flashcards_11);
        } else if (viewId == R.id.btnFlashcards12) {
            paper = "flashcards_18";
            title = getResources().getString(R.string.flashcards_12);
        } else if (viewId == R.id.btnFlashcards13) {
            paper = "flashcards_13";
            title = getResources().getString(R.string.flashcards_13);
        } else if (viewId == R.id.btnFlashcards14) {
            paper = "flashcards_16";
            title = getResources().getString(R.string.flashcards_14);
        } else if (viewId == R.id.btnFlashcards15) {
            paper = "flashcards_7";
            title = getResources().getString(R.string.flashcards_15);
        } else if (viewId == R.id.btnFlashcards16) {
            paper = "flashcards_10";
            title = getResources().getString(R.string.flashcards_16);
        } else if (viewId == R.id.btnFlashcards17) {
            paper = "flashcards_12";
            title = getResources().getString(R.string.flashcards_17);
        } else if (viewId == R.id.btnFlashcards18) {
            paper = "flashcards_17";
            title = getResources().getString(R.string.flashcards_18);
        } else if (viewId == R.id.btnFlashcards19) {
            paper = "flashcards_9";
            title = getResources().getString(R.string.flashcards_19);
        } else if (viewId == R.id.btnFlashcards20) {
            paper = "flashcards_20";
            title = getResources().getString(R.string.flashcards_20);
        }

        // getApplicationContext is enough here because the target class is set explicitly.
        intent.setClass(getApplicationContext(), Flashcard.class);
        intent.putExtra("paper", paper);
        intent.putExtra("title", title);
        // Every set, including random, is opened with 20 cards. Flashcard uses this value both as
        // the upper bound for Next and as the length of its id sequence, so each table must hold
        // rows for the ids that sequence produces.
        intent.putExtra("totalQuestions", 20);

        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the action bar shows only the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed, so it behaves like the Back key and
        // returns to the previous screen.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
