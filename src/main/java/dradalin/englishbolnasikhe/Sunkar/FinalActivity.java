/*
 * Shows the item picked in SunkarTextActivity, read from LessonRepository.selectedItem, in two
 * text views, and speaks the second text when the speaker icon is tapped. Each tap builds a fresh
 * TextToSpeech engine whose init callback sets the locale from the static language field and then
 * calls speakText. onDestroy shuts down the last engine. Back returns to SunkarTextActivity after
 * the default back handling.
 */
package dradalin.englishbolnasikhe.Sunkar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.englishbolnasikhe.R;

import java.util.Locale;

public class FinalActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Static and read at every engine init as a Locale language code, so a change takes effect on
     * the next tap.
     */
    public static String language = "en";
    TextView primaryText, secondaryText;
    ImageView speakerIcon;

    /**
     * Holds only the most recent engine; it is shut down before being replaced in initTextToSpeech
     * and again in onDestroy.
     */
    private TextToSpeech tts;

    BilingualItem currentItem;

    @Override
    public void onBackPressed() {
        // super finishes this activity, then a new SunkarTextActivity starts, which reads
        // AppGlobals.dayIndex again and so shows the same day.
        super.onBackPressed();
        Intent intent = new Intent(FinalActivity.this.getApplicationContext(), SunkarTextActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must already be set when this activity starts; the row click in SunkarTextActivity
        // assigns it just before startActivity.
        currentItem = LessonRepository.selectedItem;
        getIntent().getIntExtra("pos", 0);

        primaryText = findViewById(R.id.tv1);
        primaryText.setText(currentItem.getFirstText());

        secondaryText = findViewById(R.id.tv2);
        secondaryText.setText(currentItem.getSecondText());

        speakerIcon = findViewById(R.id.speaker);
        speakerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shuts down the previous TextToSpeech engine and creates a new one, and
                // speech starts only once that engine reports it is ready.
                initTextToSpeech();
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "This Language is not supported",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Initilization Failed!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called only from the init callback, after the language has been set. QUEUE_FLUSH drops any
     * speech still queued, so a repeated tap restarts the sentence.
     */
    private void speakText() {
        String text = secondaryText.getText().toString();
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Shutting down the previous engine first keeps repeated taps from leaving engines running.
     * Speech waits for the asynchronous init: a missing or unsupported language shows a toast
     * instead, and a non-success status does nothing.
     */
    protected void initTextToSpeech() {
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result =
                            tts.setLanguage(new Locale(language));
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getApplicationContext(), "This Language is not " +
                                "supported", Toast.LENGTH_SHORT).show();
                    } else {
                        speakText();
                    }
                }
            }
        });
    }
}
