/*
 * Shows one question and its answer at a time from a pair of string arrays picked by the "topic3"
 * extra. Previous and next buttons move through the pairs, and a share button sends the pair on
 * screen as plain text. All three buttons read the static currentIndex, which the constructor and
 * each navigation listener's initializer set to 0, so every new screen opens on the first pair.
 * Navigation clamps the index to the array bounds and shows a toast instead of moving past either
 * end. Pressing back replaces the whole task with the Sunkar main screen.
 */
package dradalin.englishbolnasikhe.Quize;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.share.info.ShareText;
import dradalin.englishbolnasikhe.R;

public class AnsActivity extends AppCompatActivity {
	
    /**
     * Parallel to questions, so entry i answers question i. Its length sets the counter total and
     * the upper bound for the next button.
     */
    private String[] answers;
	
	private String[] questions;
	
	ImageView nextButton;
	
	ImageView previousButton;
	
	ImageView shareButton;
	
	TextView answerText;
	
	TextView counterText;
	
	TextView questionText;
	
	/**
	 * Static, so it is shared by every instance of this screen. The listeners and the initial
	 * display all index both arrays with it.
	 */
	public static int currentIndex;

	public AnsActivity() {
		currentIndex = 0;
		}

	/**
	 * Back does not call super. It starts the other main screen as a fresh task instead of simply
	 * popping this one.
	 */
	@SuppressLint("WrongConstant")
	public void onBackPressed() {
		
		Intent intent = new Intent(this, dradalin.englishbolnasikhe.Sunkar.MainActivity.class);
        
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this one
        // included, so back from the main screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		
		startActivity(intent);
		} 
	
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_ans);
        
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        
        Bundle extras = getIntent().getExtras();
		
		// The caller must supply this extra, since both the extras bundle and the value are used
		// without checks. The value chooses which array pair is loaded below.
		String topic = extras.getString("topic3");
        
        Resources res = getResources();
        
        // Seven independent checks, one per topic key. Each compares against a different literal,
        // so at most one matches and loads the question and answer arrays for that topic.
        if(topic.equals("article")) {
            
            questions = res.getStringArray(R.array.aricles_qns);
            
            answers = res.getStringArray(R.array.articles_ans);
        	}
        
        if(topic.equals("tense")) {
            
            questions = res.getStringArray(R.array.tense_qns);
            
            answers = res.getStringArray(R.array.tense_ans);
        	}
        
        if(topic.equals("prepositions")) {
            
            questions = res.getStringArray(R.array.prepositions_qns);
            
            answers = res.getStringArray(R.array.prepositions_ans);
        	}
        
        if(topic.equals("mixone")) {
            
            questions = res.getStringArray(R.array.mixone_qns);
            
            answers = res.getStringArray(R.array.mixone_ans);
        	}
        
        if(topic.equals("mixtwo")) {
            
            questions = res.getStringArray(R.array.mixtwo_qns);
            
            answers = res.getStringArray(R.array.mixtwo_ans);
        	}
        
        if(topic.equals("mixthree")) {
            
            questions = res.getStringArray(R.array.mixthree_qns);
            
            answers = res.getStringArray(R.array.mixthree_ans);
        	}
        
        if(topic.equals("mixfour")) {
            
            questions = res.getStringArray(R.array.mixfour_qns);
            
            answers = res.getStringArray(R.array.mixfour_ans);
        	}
        
        answerText = findViewById(R.id.textView1);
        
        counterText = findViewById(R.id.textView2);
        
        questionText = findViewById(R.id.txtq);
        
        shareButton = findViewById(R.id.imageView3);
        
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                
                // Both strings come from the pair at the current index. For question "Q" and
                // answer "A" the shared text ends with "Q. Ans : A.".
                String shareBody1 = questions[currentIndex] + ".";
        		
        		String shareBody2 = answers[currentIndex] + ".";
                
                Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				
				intent.putExtra(Intent.EXTRA_TEXT, ShareText.heading + " Created By :"+ ShareText.creator + "\n\n"+ shareBody1 + " Ans : " + shareBody2);
				// The chooser lets the user pick which app receives the text.
				startActivity(Intent.createChooser(intent, "Send Message Via... "));
            	}
        	});
        
        previousButton = findViewById(R.id.imageView1);
        
        previousButton.setOnClickListener(new View.OnClickListener() {
            {
                // creating the listener restarts from the first question
                currentIndex = 0;
            	}

            @SuppressLint("ShowToast")
			public void onClick(View view) {
                
                // Example: while the third pair (index 2) is shown, one tap sets the index to 1
                // and the counter reads "2/" followed by the total.
                --currentIndex;
                
                // Stepping before the first pair (index -1) clamps the index back to 0 and leaves
                // the view unchanged.
                if(currentIndex == -1) {
                    
                    currentIndex = 0;
                    
                    Toast.makeText(getApplicationContext(), "This is First Qns Shown", Toast.LENGTH_SHORT).show();
                	}
                
                else {
                    
                    answerText.setText("Ans : " + answers[currentIndex]);
                    
                    questionText.setText("Qns : " + questions[currentIndex]);
                    
                    // The counter is one-based, so index 0 of a 20-item array displays "1/20".
                    counterText.setText((currentIndex + 1) + "/" + answers.length);
                	}
            	}
        	});
        
        nextButton = findViewById(R.id.imageView2);
        
        nextButton.setOnClickListener(new View.OnClickListener() {
            {
                // creating the listener restarts from the first question
                currentIndex = 0;
            	}
            
			public void onClick(View view) {
        		
        		++currentIndex;
                
                // Stepping past the last item (index == length) clamps to length - 1, so the last
                // pair stays on screen.
                if(currentIndex == answers.length) {
                    
                    currentIndex = answers.length - 1;
                    
                    Toast.makeText(getApplicationContext(), "This is Last Qns Shown", Toast.LENGTH_SHORT).show();
            		}
        		
        		else {
                    
                    answerText.setText("Ans : " + answers[currentIndex]);
                    
                    questionText.setText("Qns : " + questions[currentIndex]);
                    
                    counterText.setText((currentIndex + 1) + "/" + answers.length);
                	}
            	}
        	});
        
        // By this point both listener initializers have run, so the first pair (index 0) is shown
        // with its counter.
        answerText.setText("Ans : " + answers[currentIndex]);
        
        questionText.setText("Qns : " + questions[currentIndex]);
        
        counterText.setText((currentIndex + 1) + "/" + answers.length);
    	}
	}
