/*
 * Builds the lesson list for the category stored in AppData.selectedCategory and opens
 * FinalActivity for the tapped item. onCreate maps the category number 0 to 23 to one DataSource
 * method and stores the result in the static DataSource.currentItems, so FinalActivity can step
 * through it. The inner ItemAdapter shows the list in a single-column grid. A tap stores the item
 * in DataSource.selectedItem and passes its index as "pos" before starting FinalActivity, and taps
 * on even positions also call showInterstitialAd.
 */
package dradalin.englishbolnasikhe.New.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.english.core.AppData;
import app.english.core.lesson.ContentItem;
import app.english.core.lesson.DataSource;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dradalin.englishbolnasikhe.R;

import java.util.ArrayList;
import java.util.List;

public class SunkarTextActivity extends BaseActivity {
    ArrayList<ContentItem> items;
    RecyclerView recyclerView;
    private int category;
    /**
     * Built and first requested at the start of onCreate; the listener's a() requests again
     * through loadAdRequest.
     */
    private InterstitialAd interstitialAd;

    private void loadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(this);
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
    /**
     * Runs c() only when the ad exists and b() returns true.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialAd = createInterstitialAd();
        loadAdRequest();

        setContentView(R.layout.activity_sunkar_text);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        recyclerView = findViewById(R.id.recycler_view);
        items=new ArrayList<ContentItem>();

        // Read once per onCreate, so a later change to AppData.selectedCategory does not affect a
        // screen that is already open.
        category = AppData.selectedCategory;

        // Example: category 0 loads firstCategory and category 23 loads twentyFourthCategory; each
        // branch builds a new DataSource to call its method.
        if (category == 0) {
            items = new DataSource().firstCategory();
        }
        else if (category == 1) {
            items = new DataSource().secondCategory();
        }
        else if (category == 2) {
            items = new DataSource().thirdCategory();
        }
        else if (category == 3) {
            items = new DataSource().fourthCategory();
        }
        else if (category == 4) {
            items = new DataSource().fifthCategory();
        }
        else if (category == 5) {
            items = new DataSource().sixthCategory();
        }
        else if (category == 6) {
            items = new DataSource().seventhCategory();
        }
        else if (category == 7) {
            items = new DataSource().eighthCategory();
        }
        else if (category == 8) {
            items = new DataSource().ninthCategory();
        }
        else if (category == 9) {
            items = new DataSource().tenthCategory();
        }
        else if (category == 10) {
            items = new DataSource().eleventhCategory();
        }
        else if (category == 11) {
            items = new DataSource().twelfthCategory();
        }
        else if (category == 12) {
            items = new DataSource().thirteenthCategory();
        }
        else if (category == 13) {
            items = new DataSource().fourteenthCategory();
        }
        else if (category == 14) {
            items = new DataSource().fifteenthCategory();
        }
        else if (category == 15) {
            items = new DataSource().sixteenthCategory();
        }
        else if (category == 16) {
            items = new DataSource().seventeenthCategory();
        }
        else if (category == 17) {
            items = new DataSource().eighteenthCategory();
        }
        else if (category == 18) {
            items = new DataSource().nineteenthCategory();
        }
        else if (category == 19) {
            items = new DataSource().twentiethCategory();
        }
        else if (category == 20) {
            items = new DataSource().twentyFirstCategory();
        }
        else if (category == 21) {
            items = new DataSource().twentySecondCategory();
        }
        else if (category == 22) {
            items = new DataSource().twentyThirdCategory();
        }
        else if (category == 23) {
            items = new DataSource().twentyFourthCategory();
        }
        else {
            // Any other value leaves items null, and that null is also written to
            // DataSource.currentItems.
            items = null;
        }
        // FinalActivity reads this list for its prev and next buttons, so it must be set before
        // any item is tapped.
        DataSource.currentItems = items;

        ItemAdapter adapter=new ItemAdapter(this,items);
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));
        recyclerView.setAdapter(adapter);
    }
    /**
     * An inner, non-static class, so its click handler can call the enclosing activity's
     * startActivity, getApplicationContext and showInterstitialAd.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        private List<ContentItem> items;
        public ItemAdapter(Context context, List<ContentItem> items) {
            this.items=items;
        }
        @Override
        public int getItemCount() {
            // The count comes straight from the list handed in at construction.
            return items.size();
        }
        @Override
        public void onBindViewHolder(ItemAdapter.ItemViewHolder holder, final int position) {

            // position is final so the click listener below can capture it; it is the index at
            // bind time.
            final ContentItem item=items.get(position);

            holder.titleText.setText(item.getTitle());
            holder.bodyText.setText(item.getBody());

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Set before FinalActivity starts, because its onCreate reads this field for
                    // the first title and body.
                    DataSource.selectedItem = item;
                    Intent intent = new Intent(getApplicationContext(), FinalActivity.class);
                    // "pos" must index the same list stored in DataSource.currentItems, so
                    // FinalActivity's prev and next start from this item.
                    intent.putExtra("pos",position);
                    startActivity(intent);

                    // Example: taps on positions 0, 2 and 4 call showInterstitialAd, while taps on
                    // 1 and 3 do not.
                    if(position % 2==0) {
                        showInterstitialAd();
                    }

                }
            });
        }
        @Override
        public ItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates list_layout without attaching it to the parent, because RecyclerView
            // attaches rows itself.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()) .inflate(R.layout.list_layout, parent, false));
        }
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText,bodyText;
            public RelativeLayout container;
            public ItemViewHolder(View itemView) {
                super(itemView);
                // The holder looks up the three views once, so binding only sets the text and the
                // click listener.
                titleText = itemView.findViewById(R.id.txttwo);
                bodyText = itemView.findViewById(R.id.txttwo2);
                container = itemView.findViewById(R.id.ril);
            }
        }
    }
}
