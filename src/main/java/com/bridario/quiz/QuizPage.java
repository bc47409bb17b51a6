/*
 * Runs a ten-question multiple-choice vocabulary quiz with optional banner and interstitial ads
 * and a text-to-speech button. RadioQuestion takes four Word entries from DataManager, picks one
 * of the four buttons at random as the correct one, shows that entry's word as the question and
 * stores its meaning as the tag on that button. Each answer handler paints the correct button
 * green and a wrong pick red, updates the score, and then either schedules the next RadioQuestion
 * or opens ResultPage with the counts. The fields start, intRightAns and strRandom are the state
 * that RadioQuestion and the four handlers share. Both kinds of ad depend on the ADS_VISIBILITY
 * string resource, and the interstitial is rebuilt on each resume, dropped on pause and shown on
 * back press on the way to Home.
 */
package com.bridario.quiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuizPage extends Activity {

	TextView txtQuestion, txtDisplay;
	Button btnAns1, btnAns2, btnAns3, btnAns4, btnspeak;
	RelativeLayout ad;
	DataManager dataManager;
	/**
	 * Holds the four entries for the current question, and index i always matches answer button
	 * i+1 in RadioQuestion.
	 */
	List<Word> item_data;
	Word obj;
	InterstitialAd mInterstitialAd;
	ConnectionDetector cd;
	/**
	 * Set true in onPause and false in onResume, so onBackPressed only acts while the activity is
	 * in the foreground.
	 */
	boolean interstitialCanceled;

	/**
	 * start is the number of the question on screen and begins at 1. intRightAns counts correct
	 * taps and intWrongAns is derived from it once at the end.
	 */
	int start = 1, intRightAns = 0, intWrongAns = 0;
	/**
	 * strRandom holds the correct button's index from RadioQuestion as a decimal string, so the
	 * handlers compare it with "0" to "3" rather than with ints.
	 */
	String strQuestion, strRandom,Type;
	/**
	 * These hold the neutral backgrounds built in RadioQuestion. The handlers declare a local gd1
	 * that hides the field of the same name, so a tap never changes these fields.
	 */
	GradientDrawable gd, gd1, gd2, gd3;
	/**
	 * intTotalQuestion is the quiz length: the click handlers end the quiz when start reaches it.
	 */
	int intQuestion = 0, intTotalQuestion = 10;
	// Alert Dialog Manager
	AlertDialogManager alert = new AlertDialogManager();
	int total;
	TextToSpeech t1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_page);
		ad=findViewById(R.id.ad);
		AdView mAdView=findViewById(R.id.adView);
		// The banner loads only when the resource string is exactly "YES". Any other value
		// collapses the ad container instead.
		if(getResources().getString(R.string.ADS_VISIBILITY).equals("YES"))
        {
			ad.setVisibility(View.VISIBLE);
			AdRequest adRequest=new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
        }
		else
		{
			// Setting the height to zero frees the banner's space without hiding the view.
			ad.getLayoutParams().height=0;
		}
		btnspeak = findViewById(R.id.btnspeak);
		txtQuestion = findViewById(R.id.txtQuestion);
		btnAns1 = findViewById(R.id.btnAns1);
		btnAns2 = findViewById(R.id.btnAns2);
		btnAns3 = findViewById(R.id.btnAns3);
		btnAns4 = findViewById(R.id.btnAns4);
		// Quiz Method
		dataManager = new DataManager(QuizPage.this);
		item_data = new ArrayList<Word>();
		// This must run after the buttons are found and dataManager exists, because it reads both
		// and fills in the first question.
		RadioQuestion();

		btnAns1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Disabling comes before any scoring, so a second tap during the delay cannot
				// raise start or intRightAns twice for one question.
				setAnswersEnabled(false);
				String strAns1 = btnAns1.getText().toString();
				// The correct button is turned green whatever was tapped, so after a wrong pick
				// the user sees both the red choice and the right one.
				if (strRandom.equals("0")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns1.setBackground(gd1);
					btnAns1.setTextColor(Color.WHITE);
				} else if (strRandom.equals("1")) {

					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns2.setBackground(gd1);
					btnAns2.setTextColor(Color.WHITE);

				} else if (strRandom.equals("2")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns3.setBackground(gd1);
					btnAns3.setTextColor(Color.WHITE);

				} else if (strRandom.equals("3")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns4.setBackground(gd1);
					btnAns4.setTextColor(Color.WHITE);
				}
				// Only the correct button has a non-null tag. For the other buttons getTag returns
				// null, String.equals(null) is false, and the tap counts as wrong. When the tapped
				// button is correct, this block repaints the green it already has.
				if (strAns1.equals(btnAns1.getTag())) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns1.setBackground(gd1);
					btnAns1.setTextColor(Color.WHITE);

					intRightAns++;
					// total is set here but never read in this class. With 10 questions it is
					// always zero or negative, for example 3 - 10 = -7.
					total = intRightAns - intTotalQuestion;

				} else {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.RED);
					gd1.setStroke(1, Color.RED);
					gd1.setCornerRadius(15);
					btnAns1.setBackground(gd1);
					btnAns1.setTextColor(Color.WHITE);
				}

				// start counts answered questions from 1. Below intTotalQuestion the next question
				// loads after a delay, so the green and red colours stay visible. A tap disables the
				// four buttons until RadioQuestion loads the next question, and for good after the
				// last answer.
				if (start < intTotalQuestion) {
					// For example, after the first answer start goes from 1 to 2, and
					// RadioQuestion loads question 2 two seconds later.
					start++;
					Log.d("start", "" + start);
					strQuestion = String.valueOf(start);

					// A Handler created with no arguments posts to the looper of the calling
					// thread, which here is the UI thread, so RadioQuestion can touch the views.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							RadioQuestion();
						}
					}, 2000);
				}

				else if (start == intTotalQuestion) {

					Log.d("RightAns", "" + intRightAns);
					// Every question answered counts once, so the wrong count is the rest. With 10
					// questions and 7 right this is 10 - 7 = 3.
					intWrongAns = start - intRightAns;
					// All three extras are passed as strings, not ints, so the receiving screen
					// reads them as strings.
					Intent i = new Intent(QuizPage.this, ResultPage.class);
					i.putExtra("Right", "" + intRightAns);
					i.putExtra("Wrong", "" + intWrongAns);
					i.putExtra("Type", ""+ Type);
					startActivity(i);
				}

			}
		});

		// Works like the first button's handler but checks btnAns2, and waits 1500 ms instead of
		// 2000 before the next question.
		btnAns2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setAnswersEnabled(false);
				String strAns2 = btnAns2.getText().toString();
				if (strRandom.equals("0")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns1.setBackground(gd1);
					btnAns1.setTextColor(Color.WHITE);
				} else if (strRandom.equals("1")) {

					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns2.setBackground(gd1);
					btnAns2.setTextColor(Color.WHITE);

				} else if (strRandom.equals("2")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns3.setBackground(gd1);
					btnAns3.setTextColor(Color.WHITE);

				} else if (strRandom.equals("3")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns4.setBackground(gd1);
					btnAns4.setTextColor(Color.WHITE);

				}
				if (strAns2.equals(btnAns2.getTag())) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns2.setBackground(gd1);
					btnAns2.setTextColor(Color.WHITE);

					intRightAns++;
					total = intRightAns - intTotalQuestion;

				} else {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.RED);
					gd1.setStroke(1, Color.RED);
					gd1.setCornerRadius(15);
					btnAns2.setBackground(gd1);
					btnAns2.setTextColor(Color.WHITE);
				}

				// Reaching the last question does not raise start, so start == intTotalQuestion
				// selects the branch that opens the results.
				if (start < intTotalQuestion) {
					start++;

					strQuestion = String.valueOf(start);

					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							RadioQuestion();
						}
					}, 1500);
				}

				else if (start == intTotalQuestion) {

					intWrongAns = start - intRightAns;
					Intent i = new Intent(QuizPage.this, ResultPage.class);
					i.putExtra("Right", "" + intRightAns);
					i.putExtra("Wrong", "" + intWrongAns);
					i.putExtra("Type", ""+ Type);
					startActivity(i);
				}
			}
		});

		// Works like the second button's handler, but for btnAns3.
		btnAns3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setAnswersEnabled(false);
				String strAns3 = btnAns3.getText().toString();
				if (strRandom.equals("0")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns1.setBackground(gd1);
					btnAns1.setTextColor(Color.WHITE);
				} else if (strRandom.equals("1")) {

					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns2.setBackground(gd1);
					btnAns2.setTextColor(Color.WHITE);

				} else if (strRandom.equals("2")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns3.setBackground(gd1);
					btnAns3.setTextColor(Color.WHITE);

				} else if (strRandom.equals("3")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns4.setBackground(gd1);
					btnAns4.setTextColor(Color.WHITE);

				}
				if (strAns3.equals(btnAns3.getTag())) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns3.setBackground(gd1);
					btnAns3.setTextColor(Color.WHITE);

					intRightAns++;
					total = intRightAns - intTotalQuestion;
				} else {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.RED);
					gd1.setStroke(1, Color.RED);
					gd1.setCornerRadius(15);
					btnAns3.setBackground(gd1);
					btnAns3.setTextColor(Color.WHITE);
				}

				if (start < intTotalQuestion) {
					start++;

					strQuestion = String.valueOf(start);

					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							RadioQuestion();
						}
					}, 1500);
				}

				else if (start == intTotalQuestion) {

					intWrongAns = start - intRightAns;
					Intent i = new Intent(QuizPage.this, ResultPage.class);
					i.putExtra("Right", "" + intRightAns);
					i.putExtra("Wrong", "" + intWrongAns);
					i.putExtra("Type", ""+ Type);
					startActivity(i);
				}
			}
		});

		// Works like the second button's handler, but for btnAns4.
		btnAns4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setAnswersEnabled(false);
				String strAns4 = btnAns4.getText().toString();
				if (strRandom.equals("0")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns1.setBackground(gd1);
					btnAns1.setTextColor(Color.WHITE);
				} else if (strRandom.equals("1")) {

					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns2.setBackground(gd1);
					btnAns2.setTextColor(Color.WHITE);

				} else if (strRandom.equals("2")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns3.setBackground(gd1);
					btnAns3.setTextColor(Color.WHITE);

				} else if (strRandom.equals("3")) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns4.setBackground(gd1);
					btnAns4.setTextColor(Color.WHITE);

				}
				if (strAns4.equals(btnAns4.getTag())) {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.parseColor("#38a403"));
					gd1.setStroke(1, Color.parseColor("#38a403"));
					gd1.setCornerRadius(15);
					btnAns4.setBackground(gd1);
					btnAns4.setTextColor(Color.WHITE);

					intRightAns++;
					total = intRightAns - intTotalQuestion;
				} else {
					GradientDrawable gd1 = new GradientDrawable();
					gd1.setShape(GradientDrawable.RECTANGLE);
					gd1.setColor(Color.RED);
					gd1.setStroke(1, Color.RED);
					gd1.setCornerRadius(15);
					btnAns4.setBackground(gd1);
					btnAns4.setTextColor(Color.WHITE);
				}

				if (start < intTotalQuestion) {
					start++;

					strQuestion = String.valueOf(start);

					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							RadioQuestion();
						}
					}, 1500);
				}

				else if (start == intTotalQuestion) {

					intWrongAns = start - intRightAns;
					Intent i = new Intent(QuizPage.this, ResultPage.class);
					i.putExtra("Right", "" + intRightAns);
					i.putExtra("Wrong", "" + intWrongAns);
					i.putExtra("Type", ""+ Type);
					startActivity(i);
				}

			}
		});
		
		// The engine starts asynchronously. Speak requests made before onInit runs are not covered
		// by the language chosen there.
		t1 = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						if(status != TextToSpeech.ERROR){
							// The UK English locale is applied only when initialisation did not
							// report ERROR.
							t1.setLanguage(Locale.UK);
						}				
					}
				});
				btnspeak.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						txtQuestion = findViewById(R.id.txtQuestion);
						String toSpeak;
						toSpeak = txtQuestion.getText().toString();
						// Removes the "English Name:" label if the question text contains it, so
						// only the remaining text is shown and spoken.
						toSpeak = toSpeak.replace("English Name:", "");
                         Log.d("speak", ""+toSpeak);
						Toast.makeText(getApplicationContext(), toSpeak,
								Toast.LENGTH_SHORT).show();
						// QUEUE_FLUSH drops any speech still playing, so repeated taps restart the
						// word instead of queueing it.
						t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
					}
				});
		
	}

	/**
	 * Resets the four buttons, loads a new set of four words and picks the answer. It runs once
	 * from onCreate and again from each delayed post, and it ends by enabling input again.
	 */
	private void RadioQuestion() {

		// Each button gets its own new drawable with a white fill and a thin border. This replaces
		// the green or red colour a handler set on the previous question.
		gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setColor(Color.WHITE);
		gd.setStroke(1, Color.parseColor("#A0C814"));
		gd.setCornerRadius(15);

		gd1 = new GradientDrawable();
		gd1.setShape(GradientDrawable.RECTANGLE);
		gd1.setColor(Color.WHITE);
		gd1.setStroke(1, Color.parseColor("#A0C814"));
		gd1.setCornerRadius(15);

		gd2 = new GradientDrawable();
		gd2.setShape(GradientDrawable.RECTANGLE);
		gd2.setColor(Color.WHITE);
		gd2.setStroke(1, Color.parseColor("#A0C814"));
		gd2.setCornerRadius(15);

		gd3 = new GradientDrawable();
		gd3.setShape(GradientDrawable.RECTANGLE);
		gd3.setColor(Color.WHITE);
		gd3.setStroke(1, Color.parseColor("#A0C814"));
		gd3.setCornerRadius(15);

		btnAns1.setBackground(gd);
		btnAns2.setBackground(gd1);
		btnAns3.setBackground(gd2);
		btnAns4.setBackground(gd3);

		btnAns1.setTextColor(Color.BLACK);
		btnAns2.setTextColor(Color.BLACK);
		btnAns3.setTextColor(Color.BLACK);
		btnAns4.setTextColor(Color.BLACK);

		item_data.clear();
		// Quiz() must return at least four entries, because the code below reads indexes 0 to 3
		// directly.
		item_data = dataManager.Quiz();
		// The branches below handle the values 0 to 3. Each value names both the list index and
		// the button that will be correct.
		int random = Util.generateRandomNumberInRange(0, 3);
		Log.d("Random", "" + random);
		strRandom = String.valueOf(random);

		// The old tags are cleared first, so only the correct button carries a meaning as its tag.
		btnAns1.setTag(null);
		btnAns2.setTag(null);
		btnAns3.setTag(null);
		btnAns4.setTag(null);
		// For example, random == 2 puts item 2's word in the question and item 2's meaning in
		// btnAns3's tag, while btnAns3's text is also item 2's meaning, so the handler's
		// comparison succeeds.
		if (random == 0) {
			txtQuestion.setText("Meaning of : " + item_data.get(0).getWord());
			btnAns1.setTag(item_data.get(0).getMeaning());
			Log.d("ansTag1", item_data.get(0).getMeaning());
		} else if (random == 1) {
			txtQuestion.setText("Meaning of : " + item_data.get(1).getWord());
			btnAns2.setTag(item_data.get(1).getMeaning());
			Log.d("ansTag2", item_data.get(1).getMeaning());
		} else if (random == 2) {
			txtQuestion.setText("Meaning of : " + item_data.get(2).getWord());
			btnAns3.setTag(item_data.get(2).getMeaning());
			Log.d("ansTag2", item_data.get(2).getMeaning());
		} else if (random == 3) {
			txtQuestion.setText("Meaning of : " + item_data.get(3).getWord());
			btnAns4.setTag(item_data.get(3).getMeaning());
			Log.d("ansTag3", item_data.get(3).getMeaning());
		} 

		// Every button shows the meaning of the entry at its own index, so the three wrong buttons
		// show the meanings of the other entries.
		btnAns1.setText(item_data.get(0).getMeaning());
		btnAns2.setText(item_data.get(1).getMeaning());
		btnAns3.setText(item_data.get(2).getMeaning());
		btnAns4.setText(item_data.get(3).getMeaning());
		setAnswersEnabled(true);
	}

	/**
	 * Turns all four answer buttons on or off together. The handlers call it with false on a tap
	 * and RadioQuestion calls it with true.
	 */
	private void setAnswersEnabled(boolean enabled) {
		btnAns1.setEnabled(enabled);
		btnAns2.setEnabled(enabled);
		btnAns3.setEnabled(enabled);
		btnAns4.setEnabled(enabled);
	}

	
	@Override
	public void onBackPressed() {
		// super is never called here, so the back key does not close this screen. It shows a
		// loaded interstitial, which leads to Home when it is closed, or it goes to Home at once.
		if (!interstitialCanceled) {
			if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

				mInterstitialAd.show();
				

			} else {
				Intent i = new Intent(QuizPage.this, Home.class);
				startActivity(i);

			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared here so back presses work again after a pause. A new interstitial is requested
		// on every resume while ads are enabled.
		interstitialCanceled = false;
		if(getResources().getString(R.string.ADS_VISIBILITY).equals("YES"))
        {
		CallNewInterstitial();
        }

	}

	/**
	 * Does nothing when ConnectionDetector reports no connection. In that case mInterstitialAd
	 * stays null and onBackPressed goes straight to Home.
	 */
	private void CallNewInterstitial() {
		cd = new ConnectionDetector(QuizPage.this);
		if (cd.isConnectingToInternet()) {
			// Each call builds a new ad object with the full-screen unit ID from resources, rather
			// than reusing the previous one.
			mInterstitialAd = new InterstitialAd(QuizPage.this);
			mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));

			requestNewInterstitial();

			// Closing the interstitial is what takes the user from the quiz to Home after a back
			// press.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {

					Intent i = new Intent(QuizPage.this,Home.class);
					startActivity(i);

				}
			});
		}
	}

	/**
	 * Builds a plain request and starts loading. isLoaded in onBackPressed stays false until the
	 * load finishes.
	 */
	private void requestNewInterstitial() {

		AdRequest adRequest = new AdRequest.Builder()
				.build();

		mInterstitialAd.loadAd(adRequest);

	}

	@Override
	public void onPause() {
		// Dropping the ad reference here makes onResume build and load a new one.
		mInterstitialAd = null;
		interstitialCanceled = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Frees the text-to-speech engine created in onCreate when this activity is destroyed.
		t1.shutdown();
		super.onDestroy();
	}
}
