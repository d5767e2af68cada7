package dradalin.englishbolnasikhe.Quize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.englishbolnasikhe.R;

/**
 * Shows the score of the quiz that just ended, for the topic in the "topic1" extra, and opens
 * its answers in AnsActivity.
 */
public class ResultActivity extends AppCompatActivity {

	@Override
	public void onBackPressed() {
		// The finished quiz is cleared from the stack: back on it would read past its ten
		// questions.
		Intent intent = new Intent(this, MnActivity.class);
		// CLEAR_TOP removes screens only if an MnActivity is already in this task. finish drops
		// this screen either way.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

		// Read once here and passed on under "topic3" when the answers are opened.
		final String topic = getIntent().getStringExtra("topic1");

		((TextView) findViewById(R.id.result_score)).setText("Score : " + QuizActivity.finalScore);
		((TextView) findViewById(R.id.result_counts)).setText("Correct : " + QuizActivity.correctCount
				+ "\nWrong : " + QuizActivity.wrongCount
				+ "\nBlank : " + QuizActivity.blankCount
				+ "\nAttempted : " + QuizActivity.totalAttempts);

		// The counts above come from QuizActivity's static fields, so they show whatever the last
		// quiz left there.
		findViewById(R.id.result_answers).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ResultActivity.this, AnsActivity.class);
				intent.putExtra("topic3", topic);
				startActivity(intent);
			}
		});
	}
}
