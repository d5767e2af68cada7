package dradalin.englishbolnasikhe.Quize;

import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.englishbolnasikhe.R;

import java.util.Arrays;

/**
 * Shows the notes of the topic passed as the "product" extra. The notes array keeps the order of
 * "catagary".
 */
public class SecondActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

		String topic = getIntent().getStringExtra("product");
		// The topic must match an entry of catagary exactly. Otherwise indexOf gives -1, and
		// indexing catagary_notes with -1 throws.
		int index = Arrays.asList(getResources().getStringArray(R.array.catagary)).indexOf(topic);

		((TextView) findViewById(R.id.topic_title)).setText(topic);
		((TextView) findViewById(R.id.topic_notes)).setText(getResources().getStringArray(R.array.catagary_notes)[index]);
	}
}
