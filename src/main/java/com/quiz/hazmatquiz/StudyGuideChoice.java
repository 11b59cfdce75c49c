/*
 * Lists twenty study-guide topics as buttons and opens StudyGuide for the one tapped. onCreate
 * finds each button, makes this activity the shared click listener, and builds a banner ad in
 * code. onClick turns the tapped view's id into a title from string resources and a section file
 * name, then starts StudyGuide with both as extras. The up arrow in the action bar goes back.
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

public class StudyGuideChoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * The banner view is built in onCreate and placed into adContainerView, the slot reserved for
     * it in the layout.
     */
    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Each button field is used only in onCreate to register the listener; onClick tells taps
     * apart by view id, not by field.
     */
    private TextView btnStudyGuideClasses;
    private TextView btnStudyGuideIntent;
    private TextView btnStudyGuideTransportation;
    private TextView btnStudyGuideCommunication1;
    private TextView btnStudyGuideCommunication2;
    private TextView btnStudyGuideCommunication3;
    private TextView btnStudyGuideCommunication4;
    private TextView btnStudyGuideCommunication5;
    private TextView btnStudyGuideCommunication6;
    private TextView btnStudyGuideLoading1;
    private TextView btnStudyGuideLoading2;
    private TextView btnStudyGuideBulkPackaging;
    private TextView btnStudyGuideDrivingParking1;
    private TextView btnStudyGuideDrivingParking2;
    private TextView btnStudyGuideDrivingParking3;
    private TextView btnStudyGuideEmergencies1;
    private TextView btnStudyGuideEmergencies2;
    private TextView btnStudyGuideEmergencies3;
    private TextView btnStudyGuideGlossary1;
    private TextView btnStudyGuideGlossary2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_guide_choice);
        // Shows the up arrow; its taps reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The lookups must come after setContentView; an id absent from
        // activity_study_guide_choice leaves its field null, and the setOnClickListener call below
        // then throws a NullPointerException.
        btnStudyGuideClasses = findViewById(R.id.btnStudyGuideClasses);
        btnStudyGuideIntent = findViewById(R.id.btnStudyGuideIntent);
        btnStudyGuideTransportation = findViewById(R.id.btnStudyGuideTransportation);
        btnStudyGuideCommunication1 = findViewById(R.id.btnStudyGuideCommunication1);
        btnStudyGuideCommunication2 = findViewById(R.id.btnStudyGuideCommunication2);
        btnStudyGuideCommunication3 = findViewById(R.id.btnStudyGuideCommunication3);
        btnStudyGuideCommunication4 = findViewById(R.id.btnStudyGuideCommunication4);
        btnStudyGuideCommunication5 = findViewById(R.id.btnStudyGuideCommunication5);
        btnStudyGuideCommunication6 = findViewById(R.id.btnStudyGuideCommunication6);
        btnStudyGuideLoading1 = findViewById(R.id.btnStudyGuideLoading1);
        btnStudyGuideLoading2 = findViewById(R.id.btnStudyGuideLoading2);
        btnStudyGuideBulkPackaging = findViewById(R.id.btnStudyGuideBulkPackaging);
        btnStudyGuideDrivingParking1 = findViewById(R.id.btnStudyGuideDrivingParking1);
        btnStudyGuideDrivingParking2 = findViewById(R.id.btnStudyGuideDrivingParking2);
        btnStudyGuideDrivingParking3 = findViewById(R.id.btnStudyGuideDrivingParking3);
        btnStudyGuideEmergencies1 = findViewById(R.id.btnStudyGuideEmergencies1);
        btnStudyGuideEmergencies2 = findViewById(R.id.btnStudyGuideEmergencies2);
        btnStudyGuideEmergencies3 = findViewById(R.id.btnStudyGuideEmergencies3);
        btnStudyGuideGlossary1 = findViewById(R.id.btnStudyGuideGlossary1);
        btnStudyGuideGlossary2 = findViewById(R.id.btnStudyGuideGlossary2);


        // A new topic button needs a listener call here and a case in onClick: without the
        // listener a tap does nothing, and without the case StudyGuide opens with empty strings.
        btnStudyGuideClasses.setOnClickListener(this);
        btnStudyGuideIntent.setOnClickListener(this);
        btnStudyGuideTransportation.setOnClickListener(this);
        btnStudyGuideCommunication1.setOnClickListener(this);
        btnStudyGuideCommunication2.setOnClickListener(this);
        btnStudyGuideCommunication3.setOnClickListener(this);
        btnStudyGuideCommunication4.setOnClickListener(this);
        btnStudyGuideCommunication5.setOnClickListener(this);
        btnStudyGuideCommunication6.setOnClickListener(this);
        btnStudyGuideLoading1.setOnClickListener(this);
        btnStudyGuideLoading2.setOnClickListener(this);
        btnStudyGuideBulkPackaging.setOnClickListener(this);
        btnStudyGuideDrivingParking1.setOnClickListener(this);
        btnStudyGuideDrivingParking2.setOnClickListener(this);
        btnStudyGuideDrivingParking3.setOnClickListener(this);
        btnStudyGuideEmergencies1.setOnClickListener(this);
        btnStudyGuideEmergencies2.setOnClickListener(this);
        btnStudyGuideEmergencies3.setOnClickListener(this);
        btnStudyGuideGlossary1.setOnClickListener(this);
        btnStudyGuideGlossary2.setOnClickListener(this);

        adContainerView = findViewById(R.id.ad_view_container);
        // The ad unit id comes from the banner_ad_unit_id string and is set before the view is
        // added and loaded, because the ads SDK needs it before any ad request.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();

        // Both values start empty, so a view with no matching case still starts StudyGuide with an
        // empty title and file name.
        String title = "";
        String fileName = "";

        // Each file name is matched exactly against the filename column that StudyGuide queries,
        // so a name with no row there cannot show a page; several topics are split across numbered
        // names sharing a prefix, such as 3_communication_1 to 3_communication_6.
        switch(v.getId()) {
            case R.id.btnStudyGuideClasses:
                title = getResources().getString(R.string.study_guide_classes);
                fileName = "1_classes";
                break;
            case R.id.btnStudyGuideIntent:
                title = getResources().getString(R.string.study_guide_intent);
                fileName = "1_intent";
                break;
            case R.id.btnStudyGuideTransportation:
                title = getResources().getString(R.string.study_guide_transportation);
                fileName = "2_transportation";
                break;
            case R.id.btnStudyGuideCommunication1:
                title = getResources().getString(R.string.study_guide_communication_1);
                fileName = "3_communication_1";
                break;
            case R.id.btnStudyGuideCommunication2:
                title = getResources().getString(R.string.study_guide_communication_2);
                fileName = "3_communication_2";
                break;
            case R.id.btnStudyGuideCommunication3:
                title = getResources().getString(R.string.study_guide_communication_3);
                fileName = "3_communication_3";
                break;
            case R.id.btnStudyGuideCommunication4:
                title = getResources().getString(R.string.study_guide_communication_4);
                fileName = "3_communication_4";
                break;
            case R.id.btnStudyGuideCommunication5:
                title = getResources().getString(R.string.study_guide_communication_5);
                fileName = "3_communication_5";
                break;
            case R.id.btnStudyGuideCommunication6:
                title = getResources().getString(R.string.study_guide_communication_6);
                fileName = "3_communication_6";
                break;
            case R.id.btnStudyGuideLoading1:
                title = getResources().getString(R.string.study_guide_loading_1);
                fileName = "4_loading_1";
                break;
            case R.id.btnStudyGuideLoading2:
                title = getResources().getString(R.string.study_guide_loading_2);
                fileName = "4_loading_2";
                break;
            case R.id.btnStudyGuideBulkPackaging:
                title = getResources().getString(R.string.study_guide_bulk_packaging);
                fileName = "5_bulk_packaging";
                break;
            case R.id.btnStudyGuideDrivingParking1:
                title = getResources().getString(R.string.study_guide_driving_parking_1);
                fileName = "6_driving_parking_1";
                break;
            case R.id.btnStudyGuideDrivingParking2:
                title = getResources().getString(R.string.study_guide_driving_parking_2);
                fileName = "6_driving_parking_2";
                break;
            case R.id.btnStudyGuideDrivingParking3:
                title = getResources().getString(R.string.study_guide_driving_parking_3);
                fileName = "6_driving_parking_3";
                break;
            case R.id.btnStudyGuideEmergencies1:
                title = getResources().getString(R.string.study_guide_emergencies_1);
                fileName = "7_emergencies_1";
                break;
            case R.id.btnStudyGuideEmergencies2:
                title = getResources().getString(R.string.study_guide_emergencies_2);
                fileName = "7_emergencies_2";
                break;
            case R.id.btnStudyGuideEmergencies3:
                title = getResources().getString(R.string.study_guide_emergencies_3);
                fileName = "7_emergencies_3";
                break;
            case R.id.btnStudyGuideGlossary1:
                title = getResources().getString(R.string.study_guide_glossary_1);
                fileName = "8_glossary_1";
                break;
            case R.id.btnStudyGuideGlossary2:
                title = getResources().getString(R.string.study_guide_glossary_2);
                fileName = "8_glossary_2";
                break;
        }

        // The keys "title" and "fileName" are the ones StudyGuide.onCreate reads.
        i.setClass(getApplicationContext(), StudyGuide.class)
                .putExtra("title", title)
                .putExtra("fileName", fileName);
        // This activity is not finished, so going back from StudyGuide returns to this list.
        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated leaves the options menu empty; only the up arrow
        // appears in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button; the superclass result is still returned after
        // it runs.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
