/*
 * Settings screen where the user picks a quiz topic from a spinner, sets four toggles, and then
 * starts QuizActivity. The chosen spinner position and the toggle states are kept in public static
 * fields that QuizActivity reads directly. Starting also resets QuizActivity's static counters, so
 * each run begins from zero. Position 0 is treated as no choice. An interstitial ad is created and
 * loaded here the same way as on the other screens.
 */
package dradalin.englishbolnasikhe.Quize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dradalin.englishbolnasikhe.R;

public class MnActivity extends AppCompatActivity {

	/**
	 * These four flags are copied from the toggles only when the start button runs, so flipping a
	 * toggle has no effect until then.
	 */
	public static boolean timerEnabled;
	public static boolean soundEnabled;
	public static boolean answerSoundEnabled;
	public static boolean negativeMarking;
	/**
	 * Spinner position of the topic. QuizActivity maps the values 1 through 7 to its topic arrays.
	 */
	public static int selectedQuiz;
	String quizTopics[];
	Button startButton;
	Spinner topicSpinner;
	ToggleButton negativeMarkingToggle;
	ToggleButton answerSoundToggle;
	ToggleButton soundToggle;
	ToggleButton timerToggle;
	private InterstitialAd interstitialAd;

	private void loadAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private InterstitialAd createInterstitial(){
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void a() {
				loadAd();
			}

			@Override
			public void d() {
			}

			@Override
			public void e() {
			}
		});
		return interstitialAd;
	}



	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mn);

		interstitialAd = createInterstitial();
		loadAd();

		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		timerToggle = findViewById(R.id.togglett);
		negativeMarkingToggle = findViewById(R.id.toggleButton1);
		soundToggle = findViewById(R.id.tbs);
		answerSoundToggle = findViewById(R.id.toggleButton2);
		startButton = findViewById(R.id.button1);
		topicSpinner = findViewById(R.id.spinner1);
		quizTopics = getResources().getStringArray(R.array.list);
		topicSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, quizTopics));
		topicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The position is stored on every selection, so it stays 0 until the user picks an
				// entry other than the first.
				selectedQuiz = parent.getSelectedItemPosition();
			}

			public void onNothingSelected(AdapterView<?> parent) {
				// 10 is nonzero, so the start button would go ahead with it.
				selectedQuiz = 10;
			}
		});
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Position 0 blocks the start with a toast; any other value launches the quiz.
				if(selectedQuiz == 0) {
					Toast.makeText(getApplicationContext(), "Plaese Select Quiz", Toast.LENGTH_LONG).show();
				} else {
					answerSoundEnabled = answerSoundToggle.isChecked();
					negativeMarking = negativeMarkingToggle.isChecked();
					soundEnabled = soundToggle.isChecked();
					timerEnabled = timerToggle.isChecked();
					// Reset here because these counters are static and outlive earlier quiz
					// screens. QuizActivity's constructor resets only currentQuestion.
					QuizActivity.currentQuestion = 0;
					QuizActivity.finalScore = 0;
					QuizActivity.wrongCount = 0;
					QuizActivity.correctCount = 0;
					QuizActivity.blankCount = 0;
					QuizActivity.totalAttempts = 0;

					Intent intent = new Intent(MnActivity.this, QuizActivity.class);

					MnActivity.this.startActivity(intent);
				}
			}
		});
	}
}
