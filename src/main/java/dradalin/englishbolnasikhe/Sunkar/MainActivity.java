/*
 * Menu screen in which each of five image buttons opens a different section activity and then
 * tries to show an interstitial ad. The ad is created and loaded in onCreate, and its listener's
 * a() override requests another ad. Navigation never waits for the ad, because startActivity is
 * called first. Back leaves for the Splesh package's MainActivity and finishes this one.
 */
package dradalin.englishbolnasikhe.Sunkar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dradalin.englishbolnasikhe.New.Activity.LearnEngActivity;
import dradalin.englishbolnasikhe.Quize.MnActivity;
import dradalin.englishbolnasikhe.Quize.PractActivity;
import dradalin.englishbolnasikhe.R;

public class MainActivity extends AppCompatActivity {

    ImageView practiceButton, contButton, quizButton, listenButton, learnButton;

    /**
     * Assigned in onCreate before any button listener exists, so clicks always find it set;
     * showInterstitialAd still checks for null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Needs interstitialAd to be non-null; it is called once from onCreate after creation and
     * again from the listener.
     */
    private void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialTemp = new InterstitialAd(this);
        // The ad unit id comes from the interstitial_full_screen string resource, and the ad is
        // built with this activity as context.
        interstitialTemp.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialTemp.setAdListener(new AdListener() {
            // Each time the SDK calls a(), a new ad request is made; d() and e() are left empty.
            @Override
            public void a() {
                loadAd();
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {

            }
        });
        return interstitialTemp;
    }

    /**
     * c() is called only when the ad exists and b() returns true; otherwise the click just
     * navigates.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The Splesh package's MainActivity is a different class from this one despite the same
        // simple name, so the full name is required.
        Intent intent = new Intent(this, dradalin.englishbolnasikhe.Splesh.MainActivity.class);
        startActivity(intent);
        MainActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_la);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        interstitialAd = createInterstitialAd();
        loadAd();

        contButton = findViewById(R.id.cont);
        contButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fully qualified because Quize.MainActivity would otherwise clash with this
                // class's own name.
                Intent intent = new Intent(MainActivity.this, dradalin.englishbolnasikhe.Quize.MainActivity.class);
                startActivity(intent);

                // Runs after startActivity, so the new screen opens whether or not an ad is ready.
                showInterstitialAd();
            }
        });

        practiceButton = findViewById(R.id.practbtn);
        practiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PractActivity.class);
                startActivity(intent);

                showInterstitialAd();
            }
        });

        quizButton = findViewById(R.id.quizbtn);
        quizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MnActivity.class);
                startActivity(intent);

                showInterstitialAd();
            }
        });

        listenButton = findViewById(R.id.english_listen);
        listenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this,
                        dradalin.englishbolnasikhe.New.Activity.SunkarEnglishActivity.class);
                startActivity(intent);

                showInterstitialAd();
            }
        });

        learnButton = findViewById(R.id.english_learn);
        learnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, LearnEngActivity.class);
                startActivity(intent);

                showInterstitialAd();
            }
        });

    }
}
