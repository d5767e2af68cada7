/*
 * Shows an exit screen with a grid of other apps, read from a JSON list cached in PrefStore, and
 * on back press shows a dialog with an ad, a smiley rating and yes/no buttons. onCreate clears the
 * lists, finds the grid and calls loadExitData. loadExitData compares the stored fetch time with
 * the current time and then either shows the cache or calls fetchExitData on a worker thread. A
 * successful fetch saves the body and the time and then goes back through loadExitData, which now
 * sees a fresh timestamp and shows the cache. The three lists icons, names and links share one
 * index per app and feed both the grid adapter and the click handler.
 */
package dradalin.englishbolnasikhe.Splesh;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.app.helper.AppGlobals;
import common.app.helper.AppGridAdapter;
import common.app.helper.PrefStore;
import common.app.helper.RequestHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.hsalf.smilerating.SmileRating;

import dradalin.englishbolnasikhe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class exit_activity extends AppCompatActivity {
    /**
     * Assigned in onCreate before loadExitData runs, because loading, fetching and saveFetchTime
     * all read or write through it.
     */
    private PrefStore store;
    GridView gridView;
    /**
     * Whole hours since the last stored fetch, rewritten on each loadExitData call and read only
     * there.
     */
    private int elapsedHours;

    /**
     * Parallel lists: index i in icons, names and links describes the same app, and the grid click
     * handler looks up links by grid position, so the three must stay the same length and order.
     */
    public ArrayList<String> icons = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> links = new ArrayList<>();

    /**
     * Runs the request on a new thread. On success with a body it stores the raw body under
     * "exit_json", stamps the fetch time and then re-runs loadExitData. On failure or an empty body
     * nothing is stored or shown, so an empty cache does not start another fetch.
     */
    private void fetchExitData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request path is "exit/" followed by AppGlobals.appCode, and the raw response
                // body is what gets cached.
                RequestHelper.send("", "exit/" + AppGlobals.appCode, false, new RequestHelper.ResponseListener() {
                    // Storing the body and the time before calling loadExitData matters: the age
                    // check then gives 0 hours, so it shows the cache instead of starting another
                    // fetch.
                    @Override
                    public void onSuccess(int responseCode, String response) {
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + responseCode);
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        // Save the JSON response
                        store.putString("exit_json", response);
                        // Save timestamp of fetch
                        saveFetchTime();

                        // Now parse and display the apps
                        loadExitData();
                    }

                    // No retry is scheduled here; the next decision happens only when loadExitData
                    // runs again, for example on the next onCreate.
                    @Override
                    public void onFailure(int responseCode, String message) {
                    }
                });
            }
        }).start();
    }

    /**
     * Chooses between the cached list and a network fetch from the age of the stored timestamp and
     * the network state.
     */
    private void loadExitData() {
        // Step 1: Check when the JSON was last fetched

        Calendar calender = Calendar.getInstance();
        // The pattern has no time zone and must match saveFetchTime's pattern exactly. Formatting
        // the current time and parsing it back also drops milliseconds, so both dates are compared
        // at whole-second precision.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDate = formatter.format(calender.getTime());

        // Written by saveFetchTime after each successful fetch.
        String lastFetch = store.getString("time_of_get_app_EXIT");

        // Calculate time difference
        try {
            Date d1 = formatter.parse(currentDate);
            // If the stored text cannot be parsed with the pattern, this throws and the catch
            // below sets the age to 0.
            Date d2 = formatter.parse(lastFetch);
            long diffInMillis = d1.getTime() - d2.getTime();
            // Long division truncates, so 11 h 59 min counts as 11 and still uses the cache, while
            // 12 h 00 min counts as 12.
            elapsedHours = (int) (diffInMillis / DateUtils.HOUR_IN_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
            // A 0 age sends control to showCachedApps, which falls back to fetchExitData when no
            // JSON is cached, so a first run with no timestamp still loads data.
            elapsedHours = 0; // Default
        }

        // && binds tighter than ||, so the cache is used when the age is 0 to 11 hours or when
        // there is no network at any age. Example: fetched at 08:00 and opened at 21:30 the same
        // day gives 13 hours, so with a network a fetch starts. A negative age, where the clock is
        // behind the stamp, also fetches when online.
        if (elapsedHours >= 0 && elapsedHours < 12 || !isNetworkAvailable()) {
            // Step 2: Show cached items
            showCachedApps();
        } else {
            // Step 3: Fetch fresh data
            fetchExitData();
        }
    }

    /**
     * Parses the cached JSON's "data" array, where each element needs "name", "link" and "icon"
     * strings. A missing key throws JSONException, which ends the loop in the catch before any
     * adapter is set.
     */
    private void showCachedApps() {
        String oldJson = store.getString("exit_json");
        if (!TextUtils.isEmpty(oldJson)) {
            try {
                JSONObject object = new JSONObject(oldJson);
                JSONArray data = object.getJSONArray("data");

                // Clearing first keeps the three lists aligned and prevents duplicates when this
                // runs a second time after a fetch.
                icons.clear();
                names.clear();
                links.clear();

                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    String appName = obj.getString("name");
                    String appLink = obj.getString("link");
                    String appIcon = obj.getString("icon");

                    System.out.println("photo_url -" + appName);
                    System.out.println("photo_url -" + appLink);
                    System.out.println("photo_url -" + appIcon);

                    icons.add(appIcon);
                    names.add(appName);
                    links.add(appLink);
                }

                // The adapter is given the same list instances that the click handler later
                // indexes.
                final AppGridAdapter adapter = new AppGridAdapter(exit_activity.this, links, icons, names);
                // setAdapter has to run on the main thread, and this method is also reached
                // through the fetch callback that starts on a worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gridView.setAdapter(adapter);
                    }
                });

                // Re-posts itself on the grid every few seconds
                Runnable runnable = new Runnable() {
                    int duration = 4000;

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void run() {
                        gridView.postDelayed(this, duration);
                    }
                };
                runnable.run();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No cache available, try fetching
            fetchExitData();
        }

        // Item click
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes links directly, because the adapter was built from
                // these lists in the same order.
                String app_link = links.get(position);

                Uri uriUrl = Uri.parse(app_link);
                // Opens the stored link with ACTION_VIEW. When no installed app can handle it, the
                // catch shows a toast instead of crashing.
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, uriUrl);
                try {
                    startActivity(appStoreIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(exit_activity.this,
                            "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Replaces the default back behaviour without calling super, so back opens this dialog. The
     * dialog is not cancelable, so only its buttons close it.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(exit_activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout llAdsize = dialog.findViewById(R.id.adsize);

        // The ad is requested only when a network is available; otherwise its container is hidden
        // so no empty space is left.
        if (isNetworkAvailable()) {
            llAdsize.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = dialog.findViewById(R.id.adView);
            adView.loadAd(adRequest);
        } else {
            llAdsize.setVisibility(View.GONE);
        }

        final SmileRating smileRating = dialog.findViewById(R.id.smile_rating);
        Button btnNo = dialog.findViewById(R.id.btn_no);
        // "No" dismisses the dialog, opens First_App_Activity and finishes this activity.
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                exit_activity.this.startActivity(new Intent(exit_activity.this, First_App_Activity.class));
                exit_activity.this.finish();
            }
        });
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        // "Yes" finishes this activity and then ends the process with System.exit(0).
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                exit_activity.this.finish();
                System.exit(0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    exit_activity.this.finishAffinity();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
            @Override
            public void onSmileySelected(int smiley, boolean reselected) {
                // Smiley values 3 and 4 open this app's own store page through a market: URI built
                // from getPackageName(), 1 only logs, and 0 and 2 do nothing. NEW_TASK together
                // with CLEAR_TASK starts the store page in a new task.
                switch (smiley) {
                    case 1:
                        Log.i("TAG", "Bad");
                        break;
                    case 3: {
                        Uri uri = Uri.parse("market://details?id=" + exit_activity.this.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        try {
                            exit_activity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(exit_activity.this,
                                    "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 4: {
                        Uri uri = Uri.parse("market://details?id=" + exit_activity.this.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        try {
                            exit_activity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(exit_activity.this,
                                    "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 2:
                        break;
                    case 0:
                        break;

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        store = PrefStore.getInstance(this);

        icons.clear();
        names.clear();
        links.clear();

        gridView = findViewById(R.id.gvAppList);

        // Load exit app JSON
        loadExitData();
    }

    /**
     * Returns false when there is no active network, where getActiveNetworkInfo returns null, and
     * true when one is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Stores the current time as text in the same pattern that loadExitData parses, so a change to
     * one pattern must be made in the other as well.
     */
    void saveFetchTime() {
        Calendar calender = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDate = formatter.format(calender.getTime());
        store.putString("time_of_get_app_EXIT", currentDate);
    }


}
