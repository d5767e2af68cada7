/*
 * Lists the categories from a string array in a grid. Tapping one opens SecondActivity with the
 * tapped label in the "product" extra. An interstitial ad is created and loaded on start and
 * requested again from the listener's a() callback. It is shown after taps on even positions, but
 * only when the ad's b() check passes.
 */
package dradalin.englishbolnasikhe.Quize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dradalin.englishbolnasikhe.R;

public class MainActivity extends AppCompatActivity {

	String selectedCategory;
	private InterstitialAd interstitialAd;

	private void loadAd() 
	{
		// Each call builds a fresh request. It runs once in onCreate and again whenever the
		// listener's a() callback runs.
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private InterstitialAd createInterstitial(){
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void a() 
			{loadAd();
			}

			@Override
			public void d() 
			{
			}

			@Override
			public void e() 
			{
			}
		});
		return interstitialAd;
	}

	private void showAd() 
	{
		// Nothing is shown unless the ad exists and b() returns true.
		if (interstitialAd != null && interstitialAd.b()) 
		{
			interstitialAd.c();
		}
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mains_activity);

		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

		interstitialAd = createInterstitial();
		loadAd();
		
		GridView gridView = findViewById(R.id.listall);
		gridView.setAdapter(new ArrayAdapter<String>(this, R.layout.single_row, R.id.label, getResources().getStringArray(R.array.catagary)));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// The cast requires the clicked row view itself to be a TextView; its label
				// becomes the extra.
				selectedCategory = ((TextView) view).getText().toString();

				Intent intent = new Intent(getApplicationContext(),
						SecondActivity.class);
				intent.putExtra("product", selectedCategory);
				startActivity(intent);

				// show the interstitial on every other item
				if(position % 2 == 0) {
					// Positions count from 0, so taps on items 0, 2 and 4 (the first, third and
					// fifth) reach this call, while the second and fourth do not.
					showAd();
				}
			}
		});

	}
}
