/*
 * Shows twenty-one learning-set buttons above a banner ad and turns a tap into a launch of
 * LearningSet. onCreate looks up every button, registers this activity as the one shared click
 * listener, then builds the banner in code. onClick maps the tapped view's id to a display title
 * from string resources and a paper name, and sends both, with a fixed question count of 20, as
 * intent extras. The action bar's up arrow is handled in onOptionsItemSelected by going back.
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

public class LearningSetChoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * The banner is created in code rather than declared in the layout; adContainerView is the
     * layout slot it is placed into.
     */
    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Each button field is used only in onCreate to attach the click listener; what a tap does is
     * decided by the view id in onClick, not by which field holds the view.
     */
    private TextView btnLearningSetRandom;
    private TextView btnLearningSet1;
    private TextView btnLearningSet2;
    private TextView btnLearningSet3;
    private TextView btnLearningSet4;
    private TextView btnLearningSet5;
    private TextView btnLearningSet6;
    private TextView btnLearningSet7;
    private TextView btnLearningSet8;
    private TextView btnLearningSet9;
    private TextView btnLearningSet10;
    private TextView btnLearningSet11;
    private TextView btnLearningSet12;
    private TextView btnLearningSet13;
    private TextView btnLearningSet14;
    private TextView btnLearningSet15;
    private TextView btnLearningSet16;
    private TextView btnLearningSet17;
    private TextView btnLearningSet18;
    private TextView btnLearningSet19;
    private TextView btnLearningSet20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_set_choice);
        // Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The lookups must follow setContentView; an id missing from activity_learning_set_choice
        // leaves its field null, and the setOnClickListener call below then throws a
        // NullPointerException.
        btnLearningSetRandom = findViewById(R.id.btnLearningSetRandom);
        btnLearningSet1 = findViewById(R.id.btnLearningSet1);
        btnLearningSet2 = findViewById(R.id.btnLearningSet2);
        btnLearningSet3 = findViewById(R.id.btnLearningSet3);
        btnLearningSet4 = findViewById(R.id.btnLearningSet4);
        btnLearningSet5 = findViewById(R.id.btnLearningSet5);
        btnLearningSet6 = findViewById(R.id.btnLearningSet6);
        btnLearningSet7 = findViewById(R.id.btnLearningSet7);
        btnLearningSet8 = findViewById(R.id.btnLearningSet8);
        btnLearningSet9 = findViewById(R.id.btnLearningSet9);
        btnLearningSet10 = findViewById(R.id.btnLearningSet10);
        btnLearningSet11 = findViewById(R.id.btnLearningSet11);
        btnLearningSet12 = findViewById(R.id.btnLearningSet12);
        btnLearningSet13 = findViewById(R.id.btnLearningSet13);
        btnLearningSet14 = findViewById(R.id.btnLearningSet14);
        btnLearningSet15 = findViewById(R.id.btnLearningSet15);
        btnLearningSet16 = findViewById(R.id.btnLearningSet16);
        btnLearningSet17 = findViewById(R.id.btnLearningSet17);
        btnLearningSet18 = findViewById(R.id.btnLearningSet18);
        btnLearningSet19 = findViewById(R.id.btnLearningSet19);
        btnLearningSet20 = findViewById(R.id.btnLearningSet20);

        // Every button shares this activity as its listener, so a new button needs a call here and
        // a case in onClick: with no listener a tap does nothing, and with no case it launches
        // LearningSet with empty strings.
        btnLearningSetRandom.setOnClickListener(this);
        btnLearningSet1.setOnClickListener(this);
        btnLearningSet2.setOnClickListener(this);
        btnLearningSet3.setOnClickListener(this);
        btnLearningSet4.setOnClickListener(this);
        btnLearningSet5.setOnClickListener(this);
        btnLearningSet6.setOnClickListener(this);
        btnLearningSet7.setOnClickListener(this);
        btnLearningSet8.setOnClickListener(this);
        btnLearningSet9.setOnClickListener(this);
        btnLearningSet10.setOnClickListener(this);
        btnLearningSet11.setOnClickListener(this);
        btnLearningSet12.setOnClickListener(this);
        btnLearningSet13.setOnClickListener(this);
        btnLearningSet14.setOnClickListener(this);
        btnLearningSet15.setOnClickListener(this);
        btnLearningSet16.setOnClickListener(this);
        btnLearningSet17.setOnClickListener(this);
        btnLearningSet18.setOnClickListener(this);
        btnLearningSet19.setOnClickListener(this);
        btnLearningSet20.setOnClickListener(this);

        adContainerView = findViewById(R.id.ad_view_container);
        // The ad unit id is set before the view is added and handed to AdManager.loadBanner, since
        // the ads SDK needs the id in place before an ad is requested.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);

    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();

        // Both strings start empty, so a view id with no matching case still reaches startActivity
        // with an empty title and paper name.
        String paperTitle = "";
        String paperFileName = "";

        // Button order does not follow paper numbers: set 1 loads hazmat_test_17, set 2
        // hazmat_test_11, set 3 hazmat_test_5 and so on, with the twenty numbered buttons covering
        // hazmat_test_1 to hazmat_test_20 once each.
        switch(v.getId()) {
            case R.id.btnLearningSetRandom:
                paperTitle = getResources().getString(R.string.learning_set_random);
                // The random button passes the literal name "random" instead of a numbered paper
                // name.
                paperFileName = "random";
                break;
            case R.id.btnLearningSet1:
                paperTitle = getResources().getString(R.string.learning_set_1);
                paperFileName = "hazmat_test_17";
                break;
            case R.id.btnLearningSet2:
                paperTitle = getResources().getString(R.string.learning_set_2);
                paperFileName = "hazmat_test_11";
                break;
            case R.id.btnLearningSet3:
                paperTitle = getResources().getString(R.string.learning_set_3);
                paperFileName = "hazmat_test_5";
                break;
            case R.id.btnLearningSet4:
                paperTitle = getResources().getString(R.string.learning_set_4);
                paperFileName = "hazmat_test_19";
                break;
            case R.id.btnLearningSet5:
                paperTitle = getResources().getString(R.string.learning_set_5);
                paperFileName = "hazmat_test_7";
                break;
            case R.id.btnLearningSet6:
                paperTitle = getResources().getString(R.string.learning_set_6);
                paperFileName = "hazmat_test_13";
                break;
            case R.id.btnLearningSet7:
                paperTitle = getResources().getString(R.string.learning_set_7);
                paperFileName = "hazmat_test_8";
                break;
            case R.id.btnLearningSet8:
                paperTitle = getResources().getString(R.string.learning_set_8);
                paperFileName = "hazmat_test_6";
                break;
            case R.id.btnLearningSet9:
                paperTitle = getResources().getString(R.string.learning_set_9);
                paperFileName = "hazmat_test_9";
                break;
            case R.id.btnLearningSet10:
                paperTitle = getResources().getString(R.string.learning_set_10);
                paperFileName = "hazmat_test_12";
                break;
            case R.id.btnLearningSet11:
                paperTitle = getResources().getString(R.string.learning_set_11);
                paperFileName = "hazmat_test_10";
                break;
            case R.id.btnLearningSet12:
                paperTitle = getResources().getString(R.string.learning_set_12);
                paperFileName = "hazmat_test_4";
                break;
            case R.id.btnLearningSet13:
                paperTitle = getResources().getString(R.string.learning_set_13);
                paperFileName = "hazmat_test_15";
                break;
            case R.id.btnLearningSet14:
                paperTitle = getResources().getString(R.string.learning_set_14);
                paperFileName = "hazmat_test_1";
                break;
            case R.id.btnLearningSet15:
                paperTitle = getResources().getString(R.string.learning_set_15);
                paperFileName = "hazmat_test_18";
                break;
            case R.id.btnLearningSet16:
                paperTitle = getResources().getString(R.string.learning_set_16);
                paperFileName = "hazmat_test_20";
                break;
            case R.id.btnLearningSet17:
                paperTitle = getResources().getString(R.string.learning_set_17);
                paperFileName = "hazmat_test_2";
                break;
            case R.id.btnLearningSet18:
                paperTitle = getResources().getString(R.string.learning_set_18);
                paperFileName = "hazmat_test_14";
                break;
            case R.id.btnLearningSet19:
                paperTitle = getResources().getString(R.string.learning_set_19);
                paperFileName = "hazmat_test_3";
                break;
            case R.id.btnLearningSet20:
                paperTitle = getResources().getString(R.string.learning_set_20);
                paperFileName = "hazmat_test_16";
                break;
        }

        // The paper name goes under "paper" and the title under "title"; totalQuestions is 20 for
        // every button, the random one included.
        i.setClass(getApplicationContext(), LearningSet.class)
                .putExtra("paper", paperFileName)
                .putExtra("title", paperTitle)
                .putExtra("totalQuestions", 20);

        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing added leaves the options menu empty; the up arrow is the
        // only action bar control this screen uses.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button and returns to the previous screen; the
        // superclass result is still returned afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
