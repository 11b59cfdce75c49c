/*
 * Main menu: onCreate inflates the layout and registers this activity as the click listener of the
 * four section buttons, and onClick maps the id of the tapped button to the activity class it
 * starts.
 */
package com.quiz.hazmatquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main menu, where the app starts: it opens the practice tests, learning sets, flashcards and
 * study guide.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Only these four views send taps to onClick, so each one needs a matching case in its
		// switch.
		findViewById(R.id.btnPracticeTests).setOnClickListener(this);
		findViewById(R.id.btnLearningSets).setOnClickListener(this);
		findViewById(R.id.btnFlashcards).setOnClickListener(this);
		findViewById(R.id.btnStudyGuide).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		Class<?> section = null;
		switch(v.getId())
		{
			case R.id.btnPracticeTests:
				section = TestChoice.class;
				break;
			case R.id.btnLearningSets:
				section = LearningSetChoice.class;
				break;
			case R.id.btnFlashcards:
				section = FlashcardChoice.class;
				break;
			case R.id.btnStudyGuide:
				section = StudyGuideChoice.class;
				break;
		}
		// getApplicationContext is used to build the intent. The intent names the class directly,
		// so the manifest does not need to resolve it.
		startActivity(new Intent(getApplicationContext(), section));
	}
}
