/*
 * Robolectric tests that drive the quiz app as a user would: Home is built, its start button
 * clicked, and the intent it records is used to build QuizPage. Helpers read words.tsv
 * independently to find which answer button holds the asked word's meaning, so QuizPage's rounds
 * are checked against the asset rather than against its own state. The tests also read and replace
 * QuizPage fields directly, such as its counters, word list and ad objects. The main looper is
 * idled by hand, so delayed round changes run only when a test advances the clock.
 */
package com.bridario.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** What the app does, driven from the launcher activity the way the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

	/**
	 * Expected fill of a button marked right; colour() reads the exact int from the background, so
	 * this must equal the colour QuizPage sets.
	 */
	private static final int GREEN = Color.parseColor("#38a403");

	/** Starts Home and taps its button into QuizPage. */
	private ActivityController<QuizPage> startQuiz() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.btnStart).performClick();
		// getNextStartedActivity pops the intent Home recorded, so the quiz is built from exactly
		// what the button sent; setup runs create, start and resume.
		return Robolectric.buildActivity(QuizPage.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	private Map<String, String> dictionary() throws Exception {
		Map<String, String> meanings = new HashMap<String, String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getAssets().open("words.tsv"), "UTF-8"));
		// Parses the asset the same way DataManager does, splitting each line at the tab; a
		// repeated word keeps its last meaning.
		for (String line; (line = reader.readLine()) != null;) {
			String[] parts = line.split("\t");
			meanings.put(parts[0], parts[1]);
		}
		return meanings;
	}

	private Button[] answers(QuizPage quiz) {
		return new Button[] { quiz.btnAns1, quiz.btnAns2, quiz.btnAns3, quiz.btnAns4 };
	}

	/** The button whose text is the asked word's meaning, or -1. */
	private int correct(QuizPage quiz) throws Exception {
		// Strips the question prefix to recover the bare word, so a question reading "Meaning of :
		// X" looks up "X".
		String word = quiz.txtQuestion.getText().toString().replace("Meaning of : ", "");
		String meaning = dictionary().get(word);
		Button[] buttons = answers(quiz);
		// The first button whose text equals that meaning wins; -1 means no button matched.
		for (int i = 0; i < 4; i++) {
			if (buttons[i].getText().toString().equals(meaning)) {
				return i;
			}
		}
		return -1;
	}

	private int colour(Button button) {
		// Assumes each answer background is a GradientDrawable with a colour state list, whose
		// default colour is the single fill.
		return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
	}

	/** Taps the way a finger does, so a disabled button ignores it. */
	private void tap(View view) {
		// Both events share one timestamp and a point inside the view; idling afterwards runs the
		// click, which View posts to the looper on ACTION_UP instead of calling it directly.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void waitForNextRound() {
		// Runs everything the main looper has scheduled within the next 2000 ms, which must
		// include the load of the next round.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
	}

	@Test
	public void startOpensHomeFromTheLauncherAndHomeLeadsToQuiz() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent comes from the merged manifest, so this checks that Home is the
		// launcher entry.
		assertEquals(Home.class.getName(), launch.getComponent().getClassName());
		Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
		home.findViewById(R.id.btnStart).performClick();
		assertEquals(QuizPage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void roundShowsWordAndFourMeaningsOfWhichOneIsItsOwn() throws Exception {
		QuizPage quiz = startQuiz().get();
		Map<String, String> meanings = dictionary();
		Set<String> shown = new HashSet<String>();
		for (Button button : answers(quiz)) {
			assertTrue(meanings.containsValue(button.getText().toString()));
			shown.add(button.getText().toString());
		}
		// Four distinct texts, each a real meaning from the asset, and one of them the asked
		// word's own.
		assertEquals(4, shown.size());
		assertNotEquals(-1, correct(quiz));
	}

	@Test
	public void rightTapTurnsGreenAndCountsWrongTapTurnsRedThenNextRoundLoads() throws Exception {
		QuizPage quiz = startQuiz().get();
		int right = correct(quiz);
		answers(quiz)[right].performClick();
		assertEquals(GREEN, colour(answers(quiz)[right]));
		assertEquals(1, quiz.intRightAns);
		// Taps before the next round neither count nor skip a question.
		tap(answers(quiz)[right]);
		tap(answers(quiz)[(right + 1) % 4]);
		assertEquals(1, quiz.intRightAns);

		waitForNextRound();
		// start reads 2 after exactly one round change.
		assertEquals(2, quiz.start);
		right = correct(quiz);
		int wrong = (right + 1) % 4;
		// A fresh round shows white buttons; a wrong tap then turns that button red and also marks
		// the right one green.
		assertEquals(Color.WHITE, colour(answers(quiz)[wrong]));
		answers(quiz)[wrong].performClick();
		assertEquals(Color.RED, colour(answers(quiz)[wrong]));
		assertEquals(GREEN, colour(answers(quiz)[right]));
		assertEquals(1, quiz.intRightAns);
	}

	@Test
	public void tenthAnswerOpensResultPageWithCounts() throws Exception {
		QuizPage quiz = startQuiz().get();
		for (int n = 1; n <= 10; n++) {
			int right = correct(quiz);
			// Rounds 1 to 7 tap the right answer and rounds 8 to 10 the next button along, so the
			// tally must come out 7 right and 3 wrong.
			answers(quiz)[n <= 7 ? right : (right + 1) % 4].performClick();
			if (n < 10) {
				// getNextStartedActivity consumes what it returns, so each check sees only starts
				// made since the previous one.
				assertNull(shadowOf(quiz).getNextStartedActivity());
				waitForNextRound();
			}
		}
		Intent result = shadowOf(quiz).getNextStartedActivity();
		assertEquals(ResultPage.class.getName(), result.getComponent().getClassName());
		// After the final answer a touch must start nothing further.
		tap(quiz.btnAns1);
		assertNull(shadowOf(quiz).getNextStartedActivity());
		// ResultPage is built from the very intent QuizPage sent, checking the extras' keys and
		// values end to end.
		ResultPage page = Robolectric.buildActivity(ResultPage.class, result).setup().get();
		assertEquals("Right: 7", ((TextView) page.findViewById(R.id.txtRight)).getText().toString());
		assertEquals("Wrong: 3", ((TextView) page.findViewById(R.id.txtWrong)).getText().toString());
	}

	@Test
	public void speakToastsAndSpeaksTheQuestionInBritishEnglish() {
		QuizPage quiz = startQuiz().get();
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// The shadow never calls onInit by itself, so success is reported by hand before the speak
		// button is clicked.
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		quiz.btnspeak.performClick();
		String question = quiz.txtQuestion.getText().toString();
		assertEquals(question, ShadowToast.getTextOfLatestToast());
		assertEquals(question, shadowOf(tts).getLastSpokenText());
		assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
	}

	@Test
	public void backShowsInterstitialThatClosesToHomeAndDoesNothingWhilePaused() {
		ActivityController<QuizPage> controller = startQuiz();
		QuizPage quiz = controller.get();
		assertTrue(quiz.mInterstitialAd.isLoaded());
		// InterstitialAd.show() calls the listener's onAdClosed at once, so the start of Home is
		// visible immediately.
		quiz.onBackPressed();
		assertEquals(Home.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

		// Once the activity is paused, back must start nothing.
		controller.pause();
		quiz.onBackPressed();
		assertNull(shadowOf(quiz).getNextStartedActivity());
	}

	@Test
	public void backOfflineGoesStraightHome() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ConnectionDetector report offline, and the quiz then builds
		// no interstitial.
		shadowOf(cm).setActiveNetworkInfo(null);
		QuizPage quiz = startQuiz().get();
		assertNull(quiz.mInterstitialAd);
		quiz.onBackPressed();
		assertEquals(Home.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adsOnLoadBannerAndEachResumeBuildsNewInterstitial() {
		ActivityController<QuizPage> controller = startQuiz();
		QuizPage quiz = controller.get();
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.adView).getVisibility());
		// A nonzero height means the banner container was not collapsed.
		assertNotEquals(0, quiz.ad.getLayoutParams().height);
		Object first = quiz.mInterstitialAd;
		// A pause and resume must replace the interstitial with a new instance instead of keeping
		// the one from setup.
		controller.pause().resume();
		assertNotNull(quiz.mInterstitialAd);
		assertNotEquals(first, quiz.mInterstitialAd);
	}

	/** QuizPage with ADS_VISIBILITY read as "NO". */
	public static class AdsOffQuizPage extends QuizPage {
		private Resources resources;

		@Override
		public Resources getResources() {
			// Wraps the base Resources once and caches it, so every call returns the same
			// overriding instance.
			if (resources == null) {
				Resources base = super.getResources();
				resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
					@Override
					public String getString(int id) {
						// Only ADS_VISIBILITY is overridden; every other string id falls through
						// to the real resources.
						return id == R.string.ADS_VISIBILITY ? "NO" : super.getString(id);
					}
				};
			}
			return resources;
		}
	}

	@Test
	public void adsOffCollapseBannerContainerAndBuildNoInterstitial() {
		// Built directly rather than through Home, because the activity class must be the
		// subclass.
		QuizPage quiz = Robolectric.buildActivity(AdsOffQuizPage.class).setup().get();
		assertEquals(0, quiz.ad.getLayoutParams().height);
		assertEquals(View.INVISIBLE, quiz.findViewById(R.id.adView).getVisibility());
		assertNull(quiz.mInterstitialAd);
	}

	@Test
	public void wrongButtonWithAnOldRoundsMeaningCountsAsWrong() throws Exception {
		QuizPage quiz = startQuiz().get();
		// Copies the current round's words so that every later round offers the same four entries.
		final List<Word> sameWords = new ArrayList<Word>(quiz.item_data);
		// The test relies on QuizPage fetching each round from this field, so the replacement
		// takes effect from the next round.
		quiz.dataManager = new DataManager(quiz) {
			@Override
			public List<Word> Quiz() {
				return new ArrayList<Word>(sameWords);
			}
		};
		int earlier = correct(quiz);
		// Answers correctly and advances until the asked word's button is no longer at earlier,
		// for at most 9 rounds.
		for (int round = 0; round < 9 && correct(quiz) == earlier; round++) {
			answers(quiz)[earlier].performClick();
			waitForNextRound();
		}
		int rightSoFar = quiz.intRightAns;
		// The button at earlier now holds a meaning that was right in an earlier round; it must
		// turn red and leave the right count unchanged.
		answers(quiz)[earlier].performClick();
		assertEquals(Color.RED, colour(answers(quiz)[earlier]));
		assertEquals(rightSoFar, quiz.intRightAns);
	}

	@Test
	public void randomNumberRangeIncludesBothEnds() {
		Set<Integer> seen = new HashSet<Integer>();
		// With 400 draws over four values, any one value is missed with chance (3/4)^400, which is
		// negligible.
		for (int i = 0; i < 400; i++) {
			seen.add(Util.generateRandomNumberInRange(0, 3));
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3)), seen);
	}
}
