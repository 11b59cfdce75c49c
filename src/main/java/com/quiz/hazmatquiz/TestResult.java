/*
 * Result screen: onCreate reads the score, the pass mark and the missed questions from the extras
 * that started it. It shows the score and whether the attempt passed, and hides Retry when nothing
 * was missed. onClick sends the stored paper and missed lists back to Test as a new attempt.
 */
package com.quiz.hazmatquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Shows the score of an attempt against its pass mark. Where questions were missed, it offers to
 * retry just those: Test with attemptType "retry", in which every missed question must be right
 * to pass.
 */
public class TestResult extends AppCompatActivity implements View.OnClickListener {

	/**
	 * These three fields are stored only so that onClick can pass them on to the retry attempt.
	 */
	private String paper = "";
	private ArrayList<Integer> incorrectQuestionNumbers;
	private ArrayList<String> incorrectQuestionTables;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_result);

		Bundle extras = getIntent().getExtras();
		paper = extras.getString("paper");
		incorrectQuestionNumbers = extras.getIntegerArrayList("incorrectQuestionNumbers");
		incorrectQuestionTables = extras.getStringArrayList("incorrectQuestionTables");
		int correctAnswers = extras.getInt("correctAnswers");
		int correctAnswersRequired = extras.getInt("correctAnswersRequired");

		TextView textScore = findViewById(R.id.textScore);
		TextView textPassed = findViewById(R.id.textPassed);
		Button btnRetry = findViewById(R.id.btnRetry);
		textScore.setText(getResources().getString(R.string.result_score, correctAnswers, extras.getInt("totalQuestions"), correctAnswersRequired));
		// The pass mark is inclusive. For example, 16 correct against 16 required shows passed,
		// and 15 correct shows failed.
		textPassed.setText(correctAnswers >= correctAnswersRequired ? R.string.passed : R.string.failed);
		btnRetry.setOnClickListener(this);
		// This assumes the extra is present. Test always sends the list, even when it is empty.
		if(incorrectQuestionNumbers.isEmpty())
		{
			btnRetry.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v)
	{
		Intent intentRetry = new Intent();
		// The total and the pass mark are both the number of missed questions. For example, 19
		// missed gives a retry of 19 questions that needs 19 correct to pass.
		intentRetry.setClass(getApplicationContext(), Test.class).putExtra("paper", paper)
		.putExtra("title", getResources().getString(R.string.retry_missed))
		.putExtra("attemptType", "retry")
		.putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
		.putStringArrayListExtra("incorrectQuestionTables", incorrectQuestionTables)
		.putExtra("totalQuestions", incorrectQuestionNumbers.size())
		.putExtra("correctAnswersRequired", incorrectQuestionNumbers.size());
		// Finishing first takes this screen off the back stack, so Back from the retry does not
		// return to an old score.
		finish();
		startActivity(intentRetry);
	}
}
