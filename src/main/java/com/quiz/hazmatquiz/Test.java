/*
 * Runs one quiz attempt as a cycle of load, answer and advance. onCreate builds two index-aligned
 * lists of question ids and table names, and fillAllFields loads the row at currentQuestion and
 * resets the per-question state. An option tap goes through checkAnswer, which scores it, colours
 * it and locks the options. Next or Finish then either loads the following row or sends the score
 * and missed questions to TestResult. The 50/50 helper spends totalChances while any remain, and
 * after that it asks for a rewarded ad whose reward grants more chances.
 */
package com.quiz.hazmatquiz;

import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.quiz.hazmatquiz.ads.AdManager;
import com.quiz.hazmatquiz.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Runs one quiz attempt. It shows questions one at a time from the paper table, counts correct
 * answers and collects the ids of missed questions, then hands both to TestResult. It expects the
 * extras "paper", "title", "attemptType", "totalQuestions" and "correctAnswersRequired"; "retry"
 * also needs "incorrectQuestionNumbers" and "incorrectQuestionTables".
 */
public class Test extends AppCompatActivity implements View.OnClickListener{

	private ExternalDatabaseHelper externalDatabaseHelper;
	private SQLiteDatabase databaseOperations;
	
	private TextView textQuestion; //question
	private ImageView imageQuestion;
	private TextView textOption1; //a option
	private TextView textOption2;	//b option
	private TextView textOption3;	//c option
	private TextView textOption4;	//d option
	private TextView textUse5050;
	private TextView textQuestionNo;
	private Button btnNext;
	private Button btnFinishTest;
	/**
	 * True once an option has been tapped for the current question; Next and Finish use it to
	 * record an unanswered question as missed, and fillAllFields resets it for each new question.
	 */
	private boolean questionAttempted = false;
	/**
	 * Holds the _id values of the attempt in display order; entry currentQuestion-1 is the
	 * question on screen, and questionTables has the same length and order.
	 */
	private ArrayList<Integer> questionNumbers;
	/**
	 * Table of each entry of questionNumbers; with the random paper each question has its own.
	 */
	private ArrayList<String> questionTables;
	/**
	 * Counts from 1, so every list lookup subtracts one; for example, question 3 reads index 2.
	 */
	private int currentQuestion = 1;
	private int correctAnswers = 0;
	/**
	 * Free 50/50 uses left for the whole attempt, not per question; use5050 subtracts one, and at
	 * zero or below the button switches to its watch-ad label.
	 */
	public int totalChances = 1;
	private Intent intentPermitResult;
	/**
	 * Counts the non-null option columns of the current row, from 0 to 4; it hides the 50/50
	 * button at two or fewer and picks which branch use5050 takes.
	 */
	private int totalOptions = 0;
	private int totalQuestions;
	private int correctAnswersRequired;
	private String paper = "";
	private String title = "";
	private String attemptType = "";
	private ArrayList<Integer> incorrectQuestionNumbers;
	private ArrayList<String> incorrectQuestionTables;
	private RandomPaperUtility randomPaperUtility;
	/**
	 * Table that fillAllFields queries; it stays equal to paper except for the random paper, where
	 * it is replaced before each question.
	 */
	private String TABLE_NAME = "";
	/**
	 * Both hold option letters "a" to "d"; answer comes from column 7 of the row, and checkAnswer
	 * compares the two with equals.
	 */
	private String clickedOption = "";
	private String answer = "";
	private Random rand;
   private FrameLayout adContainerView;
/* ad mob */
	private AdView adView;
	private RewardedVideoAd rewardedAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		/* get the action bar */
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		incorrectQuestionNumbers = new ArrayList<Integer>();
		incorrectQuestionTables = new ArrayList<String>();
		rand = new Random();
		paper = getIntent().getExtras().getString("paper");
		title = getIntent().getExtras().getString("title");
		attemptType = getIntent().getExtras().getString("attemptType");
		totalQuestions = getIntent().getExtras().getInt("totalQuestions");
		correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");
		TABLE_NAME = paper;

		/* set activity's title */
		setTitle(title);
		
		intentPermitResult = new Intent();
		
		textQuestionNo = findViewById(R.id.textQuestionNo);
		textQuestion = findViewById(R.id.textQuestion);
		imageQuestion = findViewById(R.id.imageQuestion);

		textOption1 = findViewById(R.id.textOption1);
		textOption2 = findViewById(R.id.textOption2);
		textOption3 = findViewById(R.id.textOption3);
		textOption4 = findViewById(R.id.textOption4);
		textUse5050 = findViewById(R.id.textUse5050);
		btnNext = findViewById(R.id.btnNext);
		btnFinishTest = findViewById(R.id.btnFinishTest);

		textOption1.setOnClickListener(this);
		textOption2.setOnClickListener(this);
		textOption3.setOnClickListener(this);
		textOption4.setOnClickListener(this);
		textUse5050.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnFinishTest.setOnClickListener(this);

		externalDatabaseHelper = new ExternalDatabaseHelper(this);
		try
		{
			externalDatabaseHelper.createDataBase();
		}	
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		randomPaperUtility =  new RandomPaperUtility();
		// Only "new" and "retry" fill questionNumbers and questionTables, which fillAllFields
		// reads straight after this block.
		if(attemptType.equals("new"))
		{
			// A new attempt takes totalQuestions ids from RandomPaperUtility; for the random paper
			// each slot also draws its own table with getPaper, so 20 questions give 20 table
			// entries.
			questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);
			questionTables = new ArrayList<String>();
			for(int i=0;i<totalQuestions;i++)
			{
				questionTables.add(paper.equals("random") ? randomPaperUtility.getPaper() : paper);
			}
		}
		else if(attemptType.equals("retry"))
		{
			// A retry replays the missed ids and their tables from the extras in the same order,
			// which keeps the two lists aligned index by index.
			questionNumbers = getIntent().getExtras().getIntegerArrayList("incorrectQuestionNumbers");
			questionTables = getIntent().getExtras().getStringArrayList("incorrectQuestionTables");
		}
		
		// Must run after the lists are built, because it indexes questionNumbers and
		// questionTables at currentQuestion-1.
		fillAllFields();
		adContainerView = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		adContainerView.addView(adView);
		AdManager.loadBanner(this,adView);
		// Preloads the rewarded ad so that it may be ready by the time the free 50/50 uses run
		// out.
		createRewardedAd();
	}

	/**
	 * Resets the option views and per-question flags, then reads one row, taking column 1 as the
	 * question text, column 2 as an optional image name, columns 3 to 6 as options a to d and
	 * column 7 as the answer letter. A null option column hides its view and is left out of
	 * totalOptions.
	 */
	private void fillAllFields()
	{
		questionAttempted = false;
		totalOptions = 0;

		textOption1.setVisibility(View.VISIBLE);
		textOption2.setVisibility(View.VISIBLE);
		textOption3.setVisibility(View.VISIBLE);
		textOption4.setVisibility(View.VISIBLE);
		textUse5050.setVisibility(View.VISIBLE);

		textOption1.setTextColor(Color.WHITE);
		textOption2.setTextColor(Color.WHITE);
		textOption3.setTextColor(Color.WHITE);
		textOption4.setTextColor(Color.WHITE);
		
		textOption1.setEnabled(true);
		textOption2.setEnabled(true);
		textOption3.setEnabled(true);
		textOption4.setEnabled(true);
		
		// With the random paper each question has its own table, picked in onCreate or kept
		// from the attempt that a retry repeats, so one attempt can mix tables.
		if(paper.equals("random")) //if random paper is selected/clicked then take random paper
		{
			TABLE_NAME = questionTables.get(currentQuestion-1);
		}
		Cursor cursor = null;
		try
		{
			databaseOperations = externalDatabaseHelper.openDataBase();

			// The table name and id are joined into the SQL text; moveToFirst then relies on that
			// id existing in the table.
			cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id =" + String.valueOf(questionNumbers.get((currentQuestion-1))), null);
			cursor.moveToFirst();

			textQuestionNo.setText(getResources().getString( R.string.question) + currentQuestion + getResources().getString( R.string.of) + totalQuestions);
			textQuestion.setText(cursor.getString(1));
			/* cursor.getString(0) is _id column which we are not using */
			if(cursor.getString(2) != null)
			{
				imageQuestion.setVisibility(View.VISIBLE);
				// The name is lowercased before the drawable lookup by name in loadImage.
				loadImage(cursor.getString(2).toLowerCase());
			}	
			else
			{
				imageQuestion.setVisibility(View.GONE);
			}	
			
			if(cursor.getString(3) != null)
			{
				textOption1.setText(cursor.getString(3));
				totalOptions++;
			}
			else
			{
				textOption1.setVisibility(View.GONE);
			}	
			
			if(cursor.getString(4) !=null)
			{
				textOption2.setText(cursor.getString(4));
				totalOptions++;
			}
			else
			{
				textOption2.setVisibility(View.GONE);
			}	
							
			if(cursor.getString(5) !=null)
			{
				textOption3.setText(cursor.getString(5));
				totalOptions++;
			}
			else
			{
				textOption3.setVisibility(View.GONE);
			}
			
			if(cursor.getString(6) !=null)
			{
				textOption4.setText(cursor.getString(6));
				totalOptions++;
			}
			else
			{
				textOption4.setVisibility(View.GONE);
			}

			answer = cursor.getString(7);
			
			// The label is chosen here, but onClick checks totalChances again on each tap to
			// decide between the 50/50 itself and the ad.
			if(totalChances <= 0)
			{
				textUse5050.setText(R.string.use5050_watch_ad);
			}
			else
			{
				textUse5050.setText(R.string.use5050);				
			}
			
			// With only two options, such as a row whose options c and d are null, 50/50 has
			// nothing to remove, so the button is hidden.
			if(totalOptions <= 2)
			{
				textUse5050.setVisibility(View.GONE);
			}
		}
		finally
		{
			// The cursor and helper are closed after every question; the next call reopens the
			// database through openDataBase.
			if(cursor != null)
			{
				cursor.close();
			}
			if(externalDatabaseHelper != null)
			{
					externalDatabaseHelper.close();
			}						
			
		}
		
	}
	
	@Override
	public void onClick(View v) 
	{
		// Each option view maps to its letter before checkAnswer runs, so the layout order of the
		// options must match columns 3 to 6.
		switch(v.getId())
		{
			case R.id.textOption1:
			{
				clickedOption = "a";
				checkAnswer();
				break;
			}
			case R.id.textOption2:
			{
				clickedOption = "b";
				checkAnswer();
				break;
			}
			case R.id.textOption3:
			{
				clickedOption = "c";
				checkAnswer();
				break;
			}	
			case R.id.textOption4:
			{
				clickedOption = "d";
				checkAnswer();
				break;
			}
			case R.id.textUse5050:
			{
				// Once the free uses are spent, the same button shows the rewarded ad instead of
				// hiding options.
				if(totalChances <= 0)
				{
					showRewardedAd();
				}
				else
				{
					use5050();
				}	
				break;
			}
			case R.id.btnNext:
			{
				// A question that was answered wrongly has already been recorded by checkAnswer,
				// so each question lands in the missed lists at most once.
				if(questionAttempted == false)
				{
					incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion-1));
					incorrectQuestionTables.add(questionTables.get(currentQuestion-1));
				}
				// With 20 questions, taps on questions 1 to 19 load the next one, and the tap on
				// question 20 builds the result.
				if (currentQuestion < totalQuestions)
				{
					currentQuestion++;
					fillAllFields();	
				}
				else if(currentQuestion == totalQuestions)
				{
					intentPermitResult.setClass(getApplicationContext(),TestResult.class).putExtra("paper", paper)
					.putExtra("correctAnswers",correctAnswers)
					.putExtra("attemptType",attemptType)
					.putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
					.putStringArrayListExtra("incorrectQuestionTables", incorrectQuestionTables)
					.putExtra("totalQuestions", totalQuestions)
					.putExtra("correctAnswersRequired", correctAnswersRequired);
					// Calling finish removes this activity, so going back from TestResult does not
					// return to a completed test.
					finish();
					startActivity(intentPermitResult);
				}
				break;
			}
			case R.id.btnFinishTest:
			{
				if(questionAttempted == false)
				{
					incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion-1));
					incorrectQuestionTables.add(questionTables.get(currentQuestion-1));
				}
				// Every question after the current one counts as missed; finishing on question 5
				// of 20 adds indices 5 to 19, plus question 5 itself if it was left unanswered.
				for(int i=(currentQuestion + 1);i<=totalQuestions;i++)
				{
					incorrectQuestionNumbers.add(questionNumbers.get(i-1));
					incorrectQuestionTables.add(questionTables.get(i-1));
				}
				intentPermitResult.setClass(getApplicationContext(),TestResult.class).putExtra("paper", paper)
				.putExtra("correctAnswers",correctAnswers)
				.putExtra("attemptType",attemptType)
				.putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
				.putStringArrayListExtra("incorrectQuestionTables", incorrectQuestionTables)
				.putExtra("totalQuestions",totalQuestions)
				.putExtra("correctAnswersRequired",correctAnswersRequired);
				finish();
				startActivity(intentPermitResult);
				break;
			}	
		}
	}

	/**
	 * Builds the list of letters to hide by starting with all four and removing the answer and one
	 * random wrong letter. For example, with 4 options and answer "b", removing "b" leaves
	 * [a,c,d], and nextInt(3)=1 removes "c", so a and d are hidden. With 3 options, index 3 ("d")
	 * is dropped first; with answer "a" this leaves [b,c], nextInt(2)=0 removes "b", and only c is
	 * hidden.
	 */
	private void use5050()
	{
		List<String> ch = new ArrayList<String>(Arrays.asList("a","b","c","d"));
		if(totalOptions == 3)
		{
			ch.remove(3);
			ch.remove(answer);
			ch.remove(rand.nextInt(2));
		}
		if(totalOptions == 4)
		{
			ch.remove(answer);
			ch.remove(rand.nextInt(3));
		}
		if(ch.contains("a") )
		{
			textOption1.setVisibility(View.GONE);
		}
		if(ch.contains("b")  )
		{
			textOption2.setVisibility(View.GONE);
		}		
		if(ch.contains("c")  )
		{
			textOption3.setVisibility(View.GONE);
		}
		if( ch.contains("d") )
		{
			textOption4.setVisibility(View.GONE);
		}	
		// Hiding the button after one use stops a second 50/50 on the same question.
		totalChances--;
		textUse5050.setVisibility(View.GONE);
	}

	/**
	 * Marks the question as attempted and adds to the score on a match; otherwise it records the
	 * question as missed. The correct option always turns green, a wrong choice turns red, and all
	 * options are then disabled so that a question can score only once.
	 */
	private void checkAnswer()
	{
		questionAttempted = true;
		if(clickedOption.equals(answer))
		{
			correctAnswers++;
			
			/* adding color in option */
			if (answer.equals("a") ) {
				textOption1.setTextColor(Color.GREEN);
			} else if (answer.equals("b") ) {
				textOption2.setTextColor(Color.GREEN);
			} else if (answer.equals("c") ) {
				textOption3.setTextColor(Color.GREEN);
			} else if (answer.equals("d") ) {
				textOption4.setTextColor(Color.GREEN);
			}
		}
		else
		{
			incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion-1));
			incorrectQuestionTables.add(questionTables.get(currentQuestion-1));
			
			/* adding color in option */
			if (answer.equals("a") ) {
				textOption1.setTextColor(Color.GREEN);
			} else if (answer.equals("b") ) {
				textOption2.setTextColor(Color.GREEN);
			} else if (answer.equals("c") ) {
				textOption3.setTextColor(Color.GREEN);
			} else if (answer.equals("d") ) {
				textOption4.setTextColor(Color.GREEN);
			}
			
			if (clickedOption.equals("a") ) {
				textOption1.setTextColor(Color.RED);
			} else if (clickedOption.equals("b") ) {
				textOption2.setTextColor(Color.RED);
			} else if (clickedOption.equals("c") ) {
				textOption3.setTextColor(Color.RED);
			} else if (clickedOption.equals("d") ) {
				textOption4.setTextColor(Color.RED);
			}
		}
		textUse5050.setVisibility(View.GONE);
		
		textOption1.setEnabled(false);
		textOption2.setEnabled(false);
		textOption3.setEnabled(false);
		textOption4.setEnabled(false);
	}
	
	 /**
	  * getIdentifier resolves the drawable by name, so the image name in the database must match a
	  * drawable resource in this package.
	  */
	 void loadImage(String imageName){
	        
	        /* get the id of the image from drawable */
	        int id = getResources().getIdentifier("drawable/"+imageName, null, getPackageName());
	        
	        /*  fetching the image view area from activity */
	        imageQuestion = findViewById(R.id.imageQuestion);
	                 
	        Drawable img = getResources().getDrawable( id );
	        imageQuestion.setImageDrawable(img);
	        
	    }
	 
	/**
	 * Returns true without inflating anything, so the action bar shows only the up arrow.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		return true;
	}

	/**
	 * Back always goes through a confirmation dialog instead of closing the test at once.
	 */
	@Override
	public void onBackPressed()
	{
		exitApp();

	}

	private void exitApp()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.exit_test));
		builder.setMessage(getResources().getString(R.string.want_to_exit_test));
		builder.setPositiveButton( getResources().getString( R.string.yes),
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Shows the interstitial from AdManager when one is available, then leaves
						// the test without opening TestResult.
						InterstitialAd interstitialAd = AdManager.getInterstitialAd();
						if(interstitialAd != null)
						{
							interstitialAd.show();
						}
						// Calls the AppCompatActivity version directly; calling this class's
						// override would only open the dialog again.
						Test.super.onBackPressed();
					}
				});
		builder.setNegativeButton( getResources().getString( R.string.no ),
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
		builder.create();
		builder.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{

		/* check item id and perform action accordingly. */
		switch(item.getItemId())
		{
			case android.R.id.home:
			{
				// The up arrow takes the same confirmation path as the back button.
				onBackPressed();
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Loads the rewarded ad and registers a listener that loads a new one after each close, so a
	 * later tap can show another ad.
	 */
	private void createRewardedAd()
	{
		rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
		rewardedAd.loadAd(getResources().getString(R.string.rewarded_ad_unit_id_use_50_50),new AdRequest.Builder().build());
		rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
			@Override public void onRewardedVideoAdLoaded() { }
			@Override public void onRewardedVideoAdOpened() { }
			@Override public void onRewardedVideoStarted() { }
			@Override public void onRewardedVideoAdClosed() {
				rewardedAd.loadAd(getResources().getString(R.string.rewarded_ad_unit_id_use_50_50),new AdRequest.Builder().build());				
			}
			@Override public void onRewarded(RewardItem rewardItem) {
				// The reward sets two chances and use5050 spends one of them at once, which leaves
				// one free use for later questions.
				totalChances = 2;
				use5050();
			}
			@Override public void onRewardedVideoAdLeftApplication() { }
			@Override public void onRewardedVideoAdFailedToLoad(int i) { }
			@Override public void onRewardedVideoCompleted() { }
		});		
	}
	
	private void showRewardedAd()
	{
		if(rewardedAd != null && rewardedAd.isLoaded())
		{
			rewardedAd.show();
		}
		else
		{
			// When no ad is loaded, the user receives the same grant as a reward, so the 50/50
			// still works.
			totalChances = 2;
			use5050();
		}
	}
}
