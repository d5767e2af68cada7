/*
 * Full-screen splash screen. It posts a delayed task on the main looper that opens
 * First_App_Activity and finishes the splash.
 */
package dradalin.englishbolnasikhe.Splesh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import dradalin.englishbolnasikhe.R;

/**
 * Splash screen: shows the app's name, then opens First_App_Activity and finishes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The handler is bound to the main looper, so the task runs on the UI thread after 2000
        // ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainActivity.this, First_App_Activity.class));
                // Finishing removes the splash from the back stack, so back from the next screen
                // does not return here.
                finish();
            }
        }, 2000);
    }
}
