/*
 * Displays the right and wrong counts taken from the starting intent, each formatted through its
 * own string resource.
 */
package com.bridario.quiz;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the "Right" and "Wrong" counts that QuizPage sends as strings.
 */
public class ResultPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_page);
		TextView txtRight = findViewById(R.id.txtRight);
		TextView txtWrong = findViewById(R.id.txtWrong);
		// getStringExtra returns null when the extra is absent, and the formatted text then shows
		// "null" instead of throwing, since String.format renders a null argument that way.
		txtRight.setText(getString(R.string.right, getIntent().getStringExtra("Right")));
		txtWrong.setText(getString(R.string.wrong, getIntent().getStringExtra("Wrong")));
	}
}
