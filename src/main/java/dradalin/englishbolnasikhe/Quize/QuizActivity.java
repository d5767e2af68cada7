/*
 * Runs a multiple-choice quiz over ten questions of the topic chosen in MnActivity, showing three
 * options from arrays plus a fixed leave-blank option. The next button grades the checked option
 * by its text against the answer array and updates the public static counters. It then either
 * shows the next question, or computes finalScore and opens ResultActivity with the topic key. A
 * five-minute CountDownTimer, started only when MnActivity's timer flag is set, ends the quiz the
 * same way if it runs out. Sound, timer and negative-marking choices all come from MnActivity's
 * static flags, and MnActivity resets the counters before each run.
 */
package dradalin.englishbolnasikhe.Quize;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dradalin.englishbolnasikhe.R;

import java.util.concurrent.TimeUnit;

public class QuizActivity extends AppCompatActivity {

	String topicKey;
	TextView questionText;
	TextView timerText;
	ImageView nextButton;
	RadioGroup optionGroup;
	RadioButton optionA;
	RadioButton optionB;
	RadioButton optionC;
	RadioButton optionD;
	/**
	 * The option arrays run in parallel with questions and correctAnswers, so entry i of each
	 * belongs to question i.
	 */
	private String[] firstOptions;
	private String[] secondOptions;
	private String[] questions;
	private String[] correctAnswers;
	private String[] thirdOptions;
	MediaPlayer nextSound;
	MediaPlayer tickSound;
	MediaPlayer rightSound;
	MediaPlayer wrongSound;
	private CountDownTimer countDownTimer;
	/**
	 * Public and static, so these outlive this screen. MnActivity resets them before each run
	 * rather than this class doing so.
	 */
	public static int currentQuestion;
	public static int correctCount;
	public static int wrongCount;
	public static int totalAttempts;
	public static int blankCount;
	/**
	 * Three points per correct answer, minus one per wrong answer when negative marking is on.
	 * Blanks cost nothing either way.
	 */
	public static int finalScore;
	private InterstitialAd interstitialAd;

	/**
	 * Only the question index is reset per instance; the score counters are not.
	 */
	public QuizActivity() {
		currentQuestion = 0;
	}

	private void loadAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private InterstitialAd createInterstitial(){
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void a() {
				// The ad is requested again each time the listener's a() callback runs.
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
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("\u0915\u094d\u092f\u093e \u0906\u092a \u092f\u0939 QUIZ \u091b\u094b\u095c\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902?");
		// Not cancelable, so back or an outside tap cannot close the dialog; one of the two
		// buttons must be pressed.
		builder.setCancelable(false);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Choosing "Yes" opens the settings screen and ends this quiz, and cancels
						// the timer so it cannot open a result screen later. The score statics keep
						// their values until the next start.
						countDownTimer.cancel();
						startActivity(new Intent(getApplicationContext(),
								MnActivity.class));
						finish();
					}
				});

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// No only closes the dialog; the quiz and its timer keep running.
						dialog.cancel();
					}
				});
		builder.create().show();
	}


	@Override
	protected void onDestroy() {
		// Releases the four players created in onCreate; none of them can be started after this.
		nextSound.release();
		tickSound.release();
		rightSound.release();
		wrongSound.release();
		super.onDestroy();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);

		interstitialAd = createInterstitial();
		loadAd();

		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		
		nextSound = MediaPlayer.create(this, R.raw.next);
		tickSound = MediaPlayer.create(this, R.raw.tin);
		rightSound = MediaPlayer.create(this, R.raw.right);
		wrongSound = MediaPlayer.create(this, R.raw.wrong);
        timerText = findViewById(R.id.tim);

        Resources res = getResources();
        
        // Each branch loads five parallel arrays and a topic key. Every array needs at least ten
        // entries, because questions are read at indices 0 through 9. The keys are the same
        // strings AnsActivity checks for.
        if (MnActivity.selectedQuiz == 1) {
            
            questions = res.getStringArray(R.array.aricles_qns);
            
            correctAnswers = res.getStringArray(R.array.articles_ans);
            
            firstOptions = res.getStringArray(R.array.article_opt1);
            
            secondOptions = res.getStringArray(R.array.articles_opt2);
            
            thirdOptions = res.getStringArray(R.array.articles_opt3);
            
            topicKey = "article";
        	}
        
        if (MnActivity.selectedQuiz == 2) {
            
            questions = res.getStringArray(R.array.tense_qns);
            
            correctAnswers = res.getStringArray(R.array.tense_ans);
            
            firstOptions = res.getStringArray(R.array.tense_opt1);
            
            secondOptions = res.getStringArray(R.array.tense_opt2);
            
            thirdOptions = res.getStringArray(R.array.tense_opt3);
            
            topicKey = "tense";
        	}
        
        if (MnActivity.selectedQuiz == 3) {
            
            questions = res.getStringArray(R.array.prepositions_qns);
            
            correctAnswers = res.getStringArray(R.array.prepositions_ans);
            
            firstOptions = res.getStringArray(R.array.prepositions_opt1);
            
            secondOptions = res.getStringArray(R.array.prepositons_opt2);
            
            thirdOptions = res.getStringArray(R.array.prepositions_opt3);
            
            topicKey = "prepositions";
        	}
        
        if (MnActivity.selectedQuiz == 4) {
            
            questions = res.getStringArray(R.array.mixone_qns);
            
            correctAnswers = res.getStringArray(R.array.mixone_ans);
            
            firstOptions = res.getStringArray(R.array.mixone_opt1);
            
            secondOptions = res.getStringArray(R.array.mixone_opt2);
            
            thirdOptions = res.getStringArray(R.array.mixone_opt3);
            
            topicKey = "mixone";
        	}
        
        if (MnActivity.selectedQuiz == 5) {
            
            questions = res.getStringArray(R.array.mixtwo_qns);
            
            correctAnswers = res.getStringArray(R.array.mixtwo_ans);
            
            firstOptions = res.getStringArray(R.array.mixtwo_opt1);
            
            secondOptions = res.getStringArray(R.array.mixtwo_opt2);
            
            thirdOptions = res.getStringArray(R.array.mixtwo_opt3);
            
            topicKey = "mixtwo";
        	}
        
        if (MnActivity.selectedQuiz == 6) {
            
            questions = res.getStringArray(R.array.mixthree_qns);
            
            correctAnswers = res.getStringArray(R.array.mixthree_ans);
            
            firstOptions = res.getStringArray(R.array.mixthree_opt1);
            
            secondOptions = res.getStringArray(R.array.mixthree_opt2);
            
            thirdOptions = res.getStringArray(R.array.mixthree_opt3);
            
            topicKey = "mixthree";
        	}
        
        if (MnActivity.selectedQuiz == 7) {
            
            questions = res.getStringArray(R.array.mixfour_qns);
            
            correctAnswers = res.getStringArray(R.array.mixfour_ans);
            
            firstOptions = res.getStringArray(R.array.mixfour_opt1);
            
            secondOptions = res.getStringArray(R.array.mixfour_opt2);
            
            thirdOptions = res.getStringArray(R.array.mixfour_opt3);
            
            topicKey = "mixfour";
        	}
        
        questionText = findViewById(R.id.qst);
        
        nextButton = findViewById(R.id.nxt);
        
        optionGroup = findViewById(R.id.radioGroup1);
        
        optionA = findViewById(R.id.radio0);
        
        optionB = findViewById(R.id.radio1);
        
        optionC = findViewById(R.id.radio2);
        
        optionD = findViewById(R.id.radio3);
        
        // currentQuestion is 0 here, set by the constructor and by MnActivity's reset.
        questionText.setText(questions[currentQuestion]);
        
        optionA.setText(firstOptions[currentQuestion]);
        
        optionB.setText(secondOptions[currentQuestion]);
        
        optionC.setText(thirdOptions[currentQuestion]);
        
        // optionD is the blank choice. Later questions set it to the literal "Leave Blank", which
        // grading compares against, so the first question's blank counts as blank only if this
        // resource's text matches that ignoring case.
        optionD.setText(R.string.khalichhode);
        
        // Fires on every check change, including the one clearCheck causes between questions, so
        // the tick can also play then.
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                
                if (MnActivity.soundEnabled) {
                    tickSound.start();
                	}
            	}
        	});
        
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                
                if (MnActivity.soundEnabled) {
                    nextSound.start();
                	}
                
                // With nothing checked, the toast appears and nothing is graded or advanced,
                // though the next sound has already played.
                if (optionGroup.getCheckedRadioButtonId() == View.NO_ID) {
                    
                    Toast.makeText(getApplicationContext(), "Please Select atleast one", Toast.LENGTH_LONG).show();
            		}
            
                else {
                    
                    // The checked id is resolved back to its RadioButton so that its label can be
                    // compared as text.
                    RadioButton selectedOption = findViewById(optionGroup.getCheckedRadioButtonId());
                    
                    String selectedAnswer = selectedOption.getText().toString();
                    
                    // Grading compares label text ignoring case, so each answer entry must equal
                    // the text of one option; for example, "an" matches an option labelled "An".
                    if(selectedAnswer.equalsIgnoreCase(correctAnswers[currentQuestion])) {
                        
                        if (MnActivity.answerSoundEnabled) {
                            rightSound.start();
                        	}
                        
                        Toast.makeText(getApplicationContext(), "Correct ans", Toast.LENGTH_SHORT).show();
                        
                        ++correctCount;
                		}
                
                    else {
                    	
                    	 // Blank answers take this wrong branch too and get the wrong toast and
                    	 // sound. They raise blankCount instead of wrongCount, so negative marking
                    	 // never deducts for them.
                    	 if(selectedAnswer.equalsIgnoreCase("Leave Blank")) {
                         ++blankCount;
                         wrongSound.stop();
                         // A stopped player must be prepared again before its next start.
                         try {
                             wrongSound.prepare();
                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     	}
                         
                         else {
                      ++wrongCount;
                     	}
                        
                        if (MnActivity.answerSoundEnabled) {
                            wrongSound.start();
                        	}
                        
                        Toast.makeText(getApplicationContext(), "Wrong ans", Toast.LENGTH_SHORT).show();
                		}
                
                    // Both counters rise once per graded answer, so the tenth answer brings
                    // currentQuestion to 10 and ends the quiz.
                    ++currentQuestion;
                    
                    ++totalAttempts;
                    
                    // each quiz has ten questions
                    if(currentQuestion < 10) {
                    	
                        // Clearing the check means the next answer must be chosen afresh, so the
                        // nothing-checked guard applies again.
                        optionGroup.clearCheck();
                        
                        questionText.setText(questions[currentQuestion]);
                        
                        optionA.setText(firstOptions[currentQuestion]);
                        
                        optionB.setText(secondOptions[currentQuestion]);
                        
                        optionC.setText(thirdOptions[currentQuestion]);
                        
                        optionD.setText("Leave Blank");
                    	}
                    
                    else {
                    	
                    	 // Example: 7 correct, 2 wrong and 1 blank give 3*7-2 = 19 with negative
                    	 // marking and 21 without.
                    	 if (MnActivity.negativeMarking) {
                             finalScore = ((3 * correctCount) - wrongCount);
                         	} 
                           else {
                             finalScore = 3 * correctCount;
                         	}
                    	
                        // Cancelling stops onFinish from opening a second result screen later. On
                        // a timer that was never started, cancel does nothing.
                        countDownTimer.cancel();
                        
                        Intent intent = new Intent(QuizActivity.this, ResultActivity.class);
						
						intent.putExtra("topic1", topicKey);
						
						QuizActivity.this.startActivity(intent);
                    	}
            		}
            	}
        	});
        
        // 300000 ms is five minutes, ticking once per second.
        countDownTimer = new CountDownTimer(300000, 1000) {
            
        	public void onFinish() {
        		
        		// Same scoring as the button path, using whatever was answered before time ran
        		// out.
        		if (MnActivity.negativeMarking) {
                    finalScore = ((3 * correctCount) - wrongCount);
                	} 
                  else {
                    finalScore = 3 * correctCount;
                	}
        		
                Intent intent = new Intent(QuizActivity.this, ResultActivity.class);
				
				intent.putExtra("topic1", topicKey);
				
				QuizActivity.this.startActivity(intent);
        		timerText.setText(R.string.timedone);
        		}
            
			public void onTick(long millisUntilFinished) {
                
                // Gives minutes within the hour and seconds within the minute. For 125000 ms, 2 -
                // 0 = 2 minutes and 125 - 120 = 5 seconds give "02:05".
                String hms = String.format("%02d:%02d", 
                	TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                	TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), 
                	TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                	TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                
                System.out.println(hms);
                
                timerText.setText("Time Remaining : " + hms);
            	}
        	};
        	
        	// Without the timer flag the timer never starts, so the quiz ends only after the tenth
        	// answer.
        	if (MnActivity.timerEnabled) {
        	    countDownTimer.start();
        		}
    	}
	}
