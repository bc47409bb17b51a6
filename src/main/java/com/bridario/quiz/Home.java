/*
 * Launcher screen that inflates its layout and, on each tap of its start button, starts the quiz
 * activity with an explicit intent carrying no extras.
 */
package com.bridario.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher screen: starts the quiz. QuizPage's back press returns here.
 */
public class Home extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		Button btnStart = findViewById(R.id.btnStart);
		btnStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Home is not finished here, so it stays on the back stack beneath the quiz.
				startActivity(new Intent(Home.this, QuizPage.class));
			}
		});
	}
}
