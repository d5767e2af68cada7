/*
 * Shows the ButtonItem list of one group, titled by the group's index, and opens the URL of each
 * tapped item in WebViewActivity. The list and the index arrive as the "buttonmodel" and
 * "position" extras set by LearnEngActivity or MainButtonActivity. The index selects an entry of
 * dayTitles and is kept in the static selectedPosition. An interstitial ad is built and requested
 * in onCreate, and onItemClick calls showInterstitialAd right after starting the web view; the
 * listener's a() calls loadAdRequest again on the same InterstitialAd object.
 */
package dradalin.englishbolnasikhe.New.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.english.core.adapter.SubAdapter;
import app.english.core.model.ButtonItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dradalin.englishbolnasikhe.R;

import java.util.ArrayList;

public class SubButtonActivity extends BaseActivity {
    ImageView backButton;
    RecyclerView recyclerView;
    SubAdapter adapter;
    ArrayList<ButtonItem> items;
    TextView titleText;
    /**
     * Created once in onCreate; loadAdRequest and showInterstitialAd both use this instance.
     */
    private InterstitialAd interstitialAd;

    private void loadAdRequest() {
        // Builds a fresh default AdRequest on each call; the ad unit id must already be set, which
        // createInterstitialAd does.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(this);
        // The unit id comes from the string resource interstitial_full_screen.
        ad.setAdUnitId(getString(R.string.interstitial_full_screen));
        ad.setAdListener(new AdListener() {
            @Override
            public void a() {
                // Request another ad
                loadAdRequest();
            }

            @Override
            public void d() {

            }
            @Override
            public void e() {
            }
        });
        return ad;
    }
    private void showInterstitialAd() {
        // The null check covers a call made before onCreate has created the ad; c() runs only when
        // b() returns true.
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
        }
    }

    public void onItemClick(int position) {
        // position indexes items, the list taken from the "buttonmodel" extra.
        ButtonItem item = items.get(position);
        Intent intent = new Intent(SubButtonActivity.this,WebViewActivity.class);
        // Passes the item's URL under the "url" key.
        intent.putExtra("url", item.getUrl());
        startActivity(intent);
        // The ad call comes after startActivity, so the web view has already been requested when
        // showInterstitialAd runs.
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_sub_button);

        // Create the ad before requesting one, since loadAdRequest uses this field.
        interstitialAd = createInterstitialAd();
        loadAdRequest();

        items = new ArrayList<ButtonItem>();
        // Null if the extra is absent; the adapter is given whatever this returns.
        items = (ArrayList<ButtonItem>) getIntent().getSerializableExtra("buttonmodel");
        recyclerView = findViewById(R.id.rv_mainbtn);
        adapter = new SubAdapter(this,items);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        backButton = findViewById(R.id.ic_back);
        titleText = findViewById(R.id.txt);
        // Static, so the index of the last opened group stays in the class after this screen
        // closes.
        selectedPosition = getIntent().getIntExtra("position",0);
        // Every branch, the else included, sets the title to dayTitles[selectedPosition]; for
        // example, position 3 shows the "4.Four Day" entry.
        if(selectedPosition == 0) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 1) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 2) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 3) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 4) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 5) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 6) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 7) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 8) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 9) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 10) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 11) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 12) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 13) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 14) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 15) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 16) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 17) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 18) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 19) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 20) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 21) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 22) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 23) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 24) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 25) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 26) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else if(selectedPosition == 27) {
            titleText.setText(dayTitles[selectedPosition]);
        }
        else {
            // The else also indexes dayTitles directly, so the positions that map to a title are 0
            // to 27, matching the array's 28 entries.
            titleText.setText(dayTitles[selectedPosition]);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish returns to the screen that started this one.
                SubButtonActivity.this.finish();
            }
        });
    }

    /**
     * Twenty-eight titles, one for each group index from 0 to 27, each prefixed with its 1-based
     * number.
     */
    public static String dayTitles[]={
            "1.One Day (पहले दिन)",
            "2.Two Day (दूसरा दिन)",
            "3.Three Day (तीसरा दिन)",
            "4.Four Day (चौथे दिन)",
            "5.Five Day (पांचवें दिन)",
            "6.Six Day (छठे दिन)",
            "7.Seven Day (सातवें दिन)",
            "8.Eight Day (आठवें दिन)",
            "9.Nine Day (नौवें दिन)",
            "10.Ten Day (दसवें दिन)",
            "11.Eleven Day (ग्यारहवें दिन)",
            "12.Twelve Day (बारहवें दिन)",
            "13.Thirteen Day (तेरहवें दिन)",
            "14.Fourteen Day (चौदहवें दिन)",
            "15.Fifteen Day (पंद्रहवें दिन)",
            "16.Sixteen Day (सोलहवें दिन)",
            "17.Seventeen Day (सत्रहवें दिन)",
            "18.Eighteen Day (अठारहवें दिन)",
            "19.Nineteen Day (उन्नीसवें दिन)",
            "20.Twenty Day (बीसवें दिन)",
            "21.Twenty One Day (इक्कीसवें दिन)",
            "22.Twenty Two Day (बाईस दिन)",
            "23.Twenty Three Day (तेईस दिन)",
            "24.Twenty Four Day (चौबिस दिन)",
            "25.Twenty Five Day (पच्चीस दिन)",
            "26.Twenty Six Day (छब्बीस दिन)",
            "27.Twenty Seven Day (सत्ताईस दिन)",
            "28.Twenty Eight Day (अट्ठाईस दिन)",
    };
    /**
     * Written in onCreate from the "position" extra; it holds 0 until then.
     */
    public static int selectedPosition = 0;

}
