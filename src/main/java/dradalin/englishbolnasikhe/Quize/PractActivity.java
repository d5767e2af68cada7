/*
 * Pages through two parallel phrase arrays, English and Hindi, showing one pair and a one-based
 * counter at a time. Both buttons move the static currentIndex, which starts at 0. A step past
 * either end hides the button for that direction and leaves the index one beyond the range without
 * updating the text. Pressing the opposite button makes both buttons visible again.
 */
package dradalin.englishbolnasikhe.Quize;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.englishbolnasikhe.R;

public class PractActivity extends AppCompatActivity{

	TextView hindiText;
	TextView counterText;
	TextView englishText;
	
	ImageView previousButton;
	ImageView nextButton;
	
	private String[] englishPhrases;
	/**
	 * Must be at least as long as englishPhrases, which sets the bounds and the counter total.
	 */
	private String[] hindiPhrases;
	
	public static int currentIndex;
	
	public PractActivity() {
		currentIndex = 0;
	}
	
	public void onBackPressed() {
		super.onBackPressed();}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pract);

		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		
		previousButton = findViewById(R.id.pract_pre);
		nextButton = findViewById(R.id.pract_nxt);
		
		hindiText = findViewById(R.id.tv_hindi1);
		englishText = findViewById(R.id.tv_eng1);
		 counterText = findViewById(R.id.tvp_ginti);
		
		Resources res = getResources();
		englishPhrases = res.getStringArray(R.array.pract_eng);
		hindiPhrases = res.getStringArray(R.array.pract_hindi);
		
		previousButton.setOnClickListener(new View.OnClickListener()
		{
			{
				// creating the listener restarts from the first phrase
				currentIndex = 0;
				}

			public void onClick(View view) {
				nextButton.setVisibility(View.VISIBLE);
				// Example: on the first pair, a tap sets the index to -1 and hides this button.
				// The next tap on the other button brings the index back to 0 and redraws pair 0.
				--currentIndex;
				if(currentIndex < 0) {
					previousButton.setVisibility(View.INVISIBLE);
					return;
					}
				hindiText.setText(hindiPhrases[currentIndex]);
				englishText.setText(englishPhrases[currentIndex]);
				
				counterText.setText((currentIndex+1)+"/"+englishPhrases.length);
				}
			});
	

	
		nextButton.setOnClickListener(new View.OnClickListener()
		{
			{
				// creating the listener restarts from the first phrase
				currentIndex = 0;
				}

			public void onClick(View view) {
				previousButton.setVisibility(View.VISIBLE);
				++currentIndex;
				// With 15 phrases, index 15 is past the end and hides this button. The next tap on
				// previous steps back to 14 and shows that pair.
				if(currentIndex  > (englishPhrases.length-1)) {
					nextButton.setVisibility(View.INVISIBLE);
					return;
					}
				
				hindiText.setText(hindiPhrases[currentIndex]);
				
				englishText.setText(englishPhrases[currentIndex]);
				
				counterText.setText((currentIndex+1)+"/"+englishPhrases.length);
				}
			});
	
		// Both initializers have run by now, so the first pair appears with a counter of "1/"
		// followed by the phrase count.
		hindiText.setText(hindiPhrases[currentIndex]);
		
		englishText.setText(englishPhrases[currentIndex]);
		
		counterText.setText((currentIndex+1)+"/"+englishPhrases.length);
      }



 }
