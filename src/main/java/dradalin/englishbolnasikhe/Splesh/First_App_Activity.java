/*
 * Full-screen start screen. Its Start button opens the Sunkar home menu. Back leaves for the exit
 * screen instead of closing the app.
 */
package dradalin.englishbolnasikhe.Splesh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.englishbolnasikhe.R;

/**
 * First screen: Start opens the home menu; back opens the exit screen.
 */
public class First_App_Activity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Calling finish after starting the exit screen removes this screen from the back stack.
        startActivity(new Intent(this, exit_activity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Sunkar MainActivity is written with its full name because this package has
                // its own splash MainActivity.
                startActivity(new Intent(First_App_Activity.this, dradalin.englishbolnasikhe.Sunkar.MainActivity.class));
            }
        });
    }
}
