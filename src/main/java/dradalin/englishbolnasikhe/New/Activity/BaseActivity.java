package dradalin.englishbolnasikhe.New.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the lesson screens.
 */
public class BaseActivity extends AppCompatActivity {
}
