/*
 * Lists 24 day labels; tapping a day stores its position in AppGlobals.dayIndex and opens
 * SunkarTextActivity, which reads that index to pick the lesson. The interstitial ad follows the
 * same pattern as the Sunkar MainActivity, except that it is built with the application context.
 * Back returns to the Sunkar MainActivity.
 */
package dradalin.englishbolnasikhe.Sunkar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import common.app.helper.AppGlobals;

import dradalin.englishbolnasikhe.R;

public class SunkarEnglishActivity extends AppCompatActivity {

    ListView dayList;

    private InterstitialAd interstitialAd;

    private void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    private InterstitialAd createInterstitialAd() {
        // Built with the application context, not the activity.
        InterstitialAd interstitialTemp = new InterstitialAd(getApplicationContext());
        interstitialTemp.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialTemp.setAdListener(new AdListener() {
            @Override
            public void a() {
                // Each a() callback requests a fresh ad.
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

    private void showInterstitialAd() {
        // c() runs only when the ad exists and b() returns true.
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();

        }
    }

    /**
     * Order matters: position 0 to 23 maps to day1() through day24() in SunkarTextActivity, so a
     * new label needs a matching branch there.
     */
    String[] dayLabels = {
            "1 Day (Learn Start)", "2 Day", "3 Day", "4 Day", "5 Day", "6 Day", "7 Day"
            , "8 Day", "9 Day", "10 Day", "11 Day", "12 Day", "13 Day", "14 Day", "15 Day",
            "16 Day", "17 Day", "18 Day", "19 Day", "20 Day", "21 Day", "22 Day", "23 Day",
            "24 Day(Final Day)"
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the MainActivity of this same package, after super has finished this screen.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunkar_english);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        interstitialAd = createInterstitialAd();
        loadAd();

        dayList = findViewById(R.id.day_list);
        dayList.setAdapter(new DayListAdapter(this, dayLabels));

        dayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View v, int pos, long l) {

                // Set before startActivity because SunkarTextActivity reads it in onCreate. The
                // global keeps its value, so going back from FinalActivity reopens the same day.
                AppGlobals.dayIndex = pos;

                Intent intent = new Intent(SunkarEnglishActivity.this, SunkarTextActivity.class);
                startActivity(intent);

                showInterstitialAd();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
