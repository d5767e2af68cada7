/*
 * Shows one lesson item's title and body, lets the user step through the list the previous screen
 * prepared, and reads the body aloud on demand. onCreate takes the starting item from
 * DataSource.selectedItem, the list from DataSource.currentItems and the index from the "pos"
 * extra, all set by SunkarTextActivity before it starts this screen. The prev and next buttons
 * move position within that list and redraw both text views. Each speaker tap replaces the
 * text-to-speech engine and speaks the body text once that engine's init callback reports success.
 * onDestroy releases whichever engine is current.
 */
package dradalin.englishbolnasikhe.New.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.english.core.lesson.ContentItem;
import app.english.core.lesson.DataSource;

import dradalin.englishbolnasikhe.R;

import java.util.ArrayList;
import java.util.Locale;

public class FinalActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    /**
     * Null until the speaker is first tapped; startTextToSpeech replaces it on each tap.
     */
    private TextToSpeech tts;
    /**
     * Static, so every instance shares it and each engine init reads it again; a change takes
     * effect from the next speaker tap.
     */
    public static String languageCode = "en";
    ArrayList<ContentItem> items;
    TextView titleText, bodyText;
    ImageView speakerButton,prevButton, nextButton;
    ContentItem currentItem;
    /**
     * Index into items of the item on screen; it starts at the "pos" extra and is pulled back into
     * 0..items.size()-1 after each button press.
     */
    int position = 0;

    private void speakText() {
        // Reads what the body view shows now, so after prev or next it speaks the current item,
        // not the one the screen opened with.
        String toSpeak = bodyText.getText().toString();
        // QUEUE_FLUSH drops any speech still queued, so repeated taps do not pile up.
        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The engine exists only if the speaker was tapped, hence the null check.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_new);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // These static fields must be filled before this screen starts, because the title and body
        // are read from currentItem straight away.
        currentItem = DataSource.selectedItem;
        items = DataSource.currentItems;
        // Defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("pos", 0);
        titleText = findViewById(R.id.tv1);
        titleText.setText(currentItem.getTitle());
        bodyText = findViewById(R.id.tv2);
        bodyText.setText(currentItem.getBody());

        speakerButton = findViewById(R.id.speaker);
        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTextToSpeech();
            }
        });

       prevButton = findViewById(R.id.prev);
       nextButton = findViewById(R.id.next);

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Past the first item the position is put back on it, so next moves on from
                    // there.
                    position--;
                    // Example: at position 0 a tap makes it -1, so the else branch runs, restores
                    // 0 and shows the toast.
                    if(position>=0) {
                        currentItem = items.get(position);
                        titleText.setText(currentItem.getTitle());
                        bodyText.setText(currentItem.getBody());
                    }
                    else {
                        position = 0;
                        Toast.makeText(FinalActivity.this,"Lession Finished Press Next Button",Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {

                }

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // As with prev, past the last item the position is put back on it.
                    position++;
                    // Example: with 5 items at position 4, a tap makes it 5, which is not below
                    // the size, so it is set back to 4 and the toast shows.
                    if(position<items.size()) {
                        currentItem = items.get(position);
                        titleText.setText(currentItem.getTitle());
                        bodyText.setText(currentItem.getBody());
                    }
                    else {
                        position = items.size() - 1;
                        Toast.makeText(FinalActivity.this,"Lession Finished Press Previous Button",Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {

                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onInit(int status) {
        String errorMsg;
        // On success with a usable language the method returns early, so only the two failure
        // cases reach the shared toast at the end.
        if (status == TextToSpeech.SUCCESS){
            // Uses the fixed US locale, whereas startTextToSpeech uses languageCode.
            int result = tts.setLanguage(Locale.US);
            if(result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED){
                errorMsg = "This Language is not supported";
            } else {
                return;
            }
        }
        else {
            errorMsg = "Initilization Failed!";
        }
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shuts down the previous engine, builds a new one on every tap and speaks only after its init
     * callback succeeds, because setLanguage and speak are valid only after a successful init.
     */
    protected void startTextToSpeech() {
        if (tts != null) {
            tts.shutdown();
        }
        // Nothing is spoken here; speech waits for the init callback below.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // A failed init does nothing and shows no message, unlike onInit above.
                if (status == TextToSpeech.SUCCESS) {
                    // With languageCode "en" this is a language-only locale, checked for missing
                    // data or no support before anything is spoken.
                    int result = tts.setLanguage(new Locale(languageCode));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getApplicationContext(), "This Language is not supported", Toast.LENGTH_SHORT).show();
                    } else {
                        speakText();
                    }
                }
            }
        });
    }
}
