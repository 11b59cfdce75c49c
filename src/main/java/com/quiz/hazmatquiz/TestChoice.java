/*
 * Offers a choice of 21 tests, one random paper and twenty fixed ones, each opened from a tappable
 * text view. Every view shares a single click handler that maps it to a title string and a
 * database table name. The handler then starts Test as a new attempt of 20 questions with 16
 * correct answers required, and the activity also hosts a banner ad.
 */
package com.quiz.hazmatquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.hazmatquiz.ads.AdManager;

/**
 * Stays open under Test, because it never calls finish after starting a test.
 */
public class TestChoice extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Opens the mixed paper, which Test builds by drawing a table for each question.
	 */
	private TextView btnTestRandom;
	private TextView btnTest1;
	private TextView btnTest2;
	private TextView btnTest3;
	private TextView btnTest4;
	private TextView btnTest5;
	private TextView btnTest6;
	private TextView btnTest7;
	private TextView btnTest8;
	private TextView btnTest9;
	private TextView btnTest10;
	private TextView btnTest11;
	private TextView btnTest12;
	private TextView btnTest13;
	private TextView btnTest14;
	private TextView btnTest15;
	private TextView btnTest16;
	private TextView btnTest17;
	private TextView btnTest18;
	private TextView btnTest19;
	private TextView btnTest20;
    private FrameLayout adContainerView;
    private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_choice);

		/* get the action bar */
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		// Each view id is looked up from activity_test_choice, and all 21 must be present in that
		// layout for the lookups and listeners below.
		btnTestRandom = findViewById(R.id.btnTestRandom);
		btnTest1 = findViewById(R.id.btnTest1);
		btnTest2 = findViewById(R.id.btnTest2);
		btnTest3 = findViewById(R.id.btnTest3);
		btnTest4 = findViewById(R.id.btnTest4);
		btnTest5 = findViewById(R.id.btnTest5);
		btnTest6 = findViewById(R.id.btnTest6);
		btnTest7 = findViewById(R.id.btnTest7);
		btnTest8 = findViewById(R.id.btnTest8);
		btnTest9 = findViewById(R.id.btnTest9);
		btnTest10 = findViewById(R.id.btnTest10);
		btnTest11 = findViewById(R.id.btnTest11);
		btnTest12 = findViewById(R.id.btnTest12);
		btnTest13 = findViewById(R.id.btnTest13);
		btnTest14 = findViewById(R.id.btnTest14);
		btnTest15 = findViewById(R.id.btnTest15);
		btnTest16 = findViewById(R.id.btnTest16);
		btnTest17 = findViewById(R.id.btnTest17);
		btnTest18 = findViewById(R.id.btnTest18);
		btnTest19 = findViewById(R.id.btnTest19);
		btnTest20 = findViewById(R.id.btnTest20);

		// The activity is the listener for every view, so onClick tells the tests apart only by
		// view id.
		btnTestRandom.setOnClickListener(this);
		btnTest1.setOnClickListener(this);
		btnTest2.setOnClickListener(this);
		btnTest3.setOnClickListener(this);
		btnTest4.setOnClickListener(this);
		btnTest5.setOnClickListener(this);
		btnTest6.setOnClickListener(this);
		btnTest7.setOnClickListener(this);
		btnTest8.setOnClickListener(this);
		btnTest9.setOnClickListener(this);
		btnTest10.setOnClickListener(this);
		btnTest11.setOnClickListener(this);
		btnTest12.setOnClickListener(this);
		btnTest13.setOnClickListener(this);
		btnTest14.setOnClickListener(this);
		btnTest15.setOnClickListener(this);
		btnTest16.setOnClickListener(this);
		btnTest17.setOnClickListener(this);
		btnTest18.setOnClickListener(this);
		btnTest19.setOnClickListener(this);
		btnTest20.setOnClickListener(this);
		// The banner is placed in the same container and loaded through AdManager, as in Test.
		adContainerView = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		adContainerView.addView(adView);	
		AdManager.loadBanner(this,adView);
	}

	/**
	 * Picks a title and table name from the tapped view, then starts Test with fixed question and
	 * pass counts. Every tap starts a fresh attempt with attemptType "new", so the retry extras
	 * are never sent from here.
	 */
	@Override
	public void onClick(View v)
	{
		// These counts apply to every test here; 16 of 20 is a pass mark of 80 percent, and Test
		// passes it on to TestResult unchanged.
		int totalQuestions = 20;
		int correctAnswersRequired = 16;
		String titleOfTest = "",paperName = "";
		Intent intentTest = new Intent();
		
		switch(v.getId())
		{
			case R.id.btnTestRandom:
			{
				titleOfTest = getResources().getString( R.string.test_random );
				// "random" is the special paper name that Test checks in order to draw a table per
				// question.
				paperName = "random";
				break;
			}
			case R.id.btnTest1:
			{
				titleOfTest = getResources().getString( R.string.test_1 );
				// Button numbers do not follow the table numbers; Test 1 reads hazmat_test_12, so
				// changing which table a button opens means editing this mapping.
				paperName = "hazmat_test_12";
				break;
			}
			case R.id.btnTest2:
			{
				titleOfTest = getResources().getString( R.string.test_2 );
				paperName = "hazmat_test_16";
				break;
			}
			case R.id.btnTest3:
			{
				titleOfTest = getResources().getString( R.string.test_3 );
				paperName = "hazmat_test_13";
				break;
			}	
			case R.id.btnTest4:
			{
				titleOfTest = getResources().getString( R.string.test_4 );
				paperName = "hazmat_test_11";
				break;
			}
			case R.id.btnTest5:
			{
				titleOfTest = getResources().getString( R.string.test_5 );
				paperName = "hazmat_test_17";
				break;
			}
			case R.id.btnTest6:
			{
				titleOfTest = getResources().getString( R.string.test_6 );
				paperName = "hazmat_test_2";
				break;
			}
			case R.id.btnTest7:
			{
				titleOfTest = getResources().getString( R.string.test_7 );
				paperName = "hazmat_test_9";
				break;
			}
			case R.id.btnTest8:
			{
				titleOfTest = getResources().getString( R.string.test_8 );
				paperName = "hazmat_test_10";
				break;
			}
			case R.id.btnTest9:
			{
				titleOfTest = getResources().getString( R.string.test_9 );
				paperName = "hazmat_test_4";
				break;
			} 
			case R.id.btnTest10:
			{
				titleOfTest = getResources().getString( R.string.test_10 );
				paperName = "hazmat_test_20";
				break;
			}
			case R.id.btnTest11:
			{
				titleOfTest = getResources().getString( R.string.test_11 );
				paperName = "hazmat_test_7";
				break;
			}
			case R.id.btnTest12:
			{
				titleOfTest = getResources().getString( R.string.test_12 );
				paperName = "hazmat_test_18";
				break;
			}
			case R.id.btnTest13:
			{
				titleOfTest = getResources().getString( R.string.test_13 );
				paperName = "hazmat_test_15";
				break;
			} 
			case R.id.btnTest14:
			{
				titleOfTest = getResources().getString( R.string.test_14 );
				paperName = "hazmat_test_3";
				break;
			}
			case R.id.btnTest15:
			{
				titleOfTest = getResources().getString( R.string.test_15 );
				paperName = "hazmat_test_1";
				break;
			}
			case R.id.btnTest16:
			{
				titleOfTest = getResources().getString( R.string.test_16 );
				paperName = "hazmat_test_14";
				break;
			}	
			case R.id.btnTest17:
			{
				titleOfTest = getResources().getString( R.string.test_17 );
				paperName = "hazmat_test_8";
				break;
			}
			case R.id.btnTest18:
			{
				titleOfTest = getResources().getString( R.string.test_18 );
				paperName = "hazmat_test_6";
				break;
			}
			case R.id.btnTest19:
			{
				titleOfTest = getResources().getString( R.string.test_19 );
				paperName = "hazmat_test_19";
				break;
			}
			case R.id.btnTest20:
			{
				titleOfTest = getResources().getString( R.string.test_20 );
				paperName = "hazmat_test_5";
				break;
			}
		}
		// These five extras are the ones Test reads in onCreate; a missing "attemptType" there
		// would leave its question lists unset.
		intentTest.setClass(getApplicationContext(),Test.class)
		.putExtra("paper",paperName)
		.putExtra("title",titleOfTest)
		.putExtra("attemptType","new")
		.putExtra("totalQuestions",totalQuestions)
		.putExtra("correctAnswersRequired",correctAnswersRequired);

		// Because this activity is not finished, leaving Test with its back confirmation returns
		// the user to this list.
		startActivity(intentTest);

	}
	
	/**
	 * The up arrow enabled in onCreate is handled like the back button and simply closes this
	 * list.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		/* check item id and perform action accordingly. */ 
		switch(item.getItemId())
		{
			case android.R.id.home:
			{
				onBackPressed();
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Returns true without adding any items, so the menu stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{		
		return true;
	}
}
