/*
 * Full-screen screen that loads into its WebView the URL passed as the "url" string extra.
 */
package dradalin.englishbolnasikhe.New.Activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import dradalin.englishbolnasikhe.R;

/**
 * Shows the page named by the "url" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WebView webView = findViewById(R.id.web_view);
        // The URL comes straight from the "url" extra, and the WebView keeps its default settings.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
