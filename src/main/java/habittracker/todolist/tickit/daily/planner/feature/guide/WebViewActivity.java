/*
 * Shows a web page on a toolbar screen. It runs config setup and an integrity check, then takes
 * the URL from the launching intent and closes itself when no URL is given. It then titles the bar
 * and loads the page into a WebView, with a progress bar that hides once loading finishes. When
 * the URL extra is present, the title becomes the privacy-policy text and the dismiss button is
 * taken out of the layout.
 */
package habittracker.todolist.tickit.daily.planner.feature.guide;

import app.init.ConfigInitializer;
import integrity.Integrity;
import app.session.IapManager;

import ui.base.ToolbarActivity;
import habittracker.todolist.tickit.daily.planner.R;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class WebViewActivity extends ToolbarActivity {

    public static final int DEFAULT_FLAG = 0;

    public WebView webView;
    public Toolbar toolbar;
    public ProgressBar progressBar;

    public String url;
    public String title = "";

    /**
     * Set just before loadUrl; the progress callback measures elapsed time from this value.
     */
    public long loadStartTime;
    /**
     * Holds the last progress value handled; it is reset to -1 before each load so that the first
     * 100 counts as a change.
     */
    public int lastProgress;

    @Override
    public final void onAfterSetup() {

        ConfigInitializer.init(this);

        // Integrity check: any mismatch with the expected bytes aborts.
        try {
            // Takes the 31 characters from index 1524 and compares their UTF-8 bytes with the
            // expected bytes. Any exception, including one from a string that is too short, lands
            // in the catch, which calls Integrity.fail and throws.
            String checkString = Integrity.getCheckString(this).substring(1524, 1555);
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = checkString.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            // Clock parity picks the check: on even milliseconds only a prefix of random length is
            // compared, otherwise the whole arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                int limit = Integrity.random.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    // Passing every index up to limit yields 134217728, which is 0x8000000, so the
                    // XOR below gives 0 and the check passes. A mismatch yields 16, and 16 ^
                    // 0x8000000 is nonzero, so the check fails.
                    if (i > limit) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    Integrity.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                Integrity.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Integrity.fail();
            throw null;
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);

        Intent intent = getIntent();

        if (intent != null) {
            String data = intent.getStringExtra(IapManager.decodeString("", ""));

            if (data != null) {
                url = data;
                IapManager.decodeString("", "");
                title = getString(R.string.privacy_policy, getString(R.string.guide_app_name));
                // The button is removed through its parent; if the parent is not a ViewGroup, the
                // button stays in place.
                View dismissButton = findViewById(R.id.dismiss_btn);
                ViewParent parent = dismissButton.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(dismissButton);
                }
            }
        }

        // TextUtils.isEmpty covers both a missing extra, where url is still null, and an empty
        // string; the return skips all setup below.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String label = getString(R.string.guide_open_source_licences);
            SpannableString titleText = new SpannableString(title);

            // The string resource is passed as the font family name, and the span covers the whole
            // title.
            titleText.setSpan(new TypefaceSpan(label), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionBar.setTitle(titleText);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                final long loadDuration = SystemClock.elapsedRealtime() - loadStartTime;
                // Each callback at 100 posts its own hide, 3000 ms later, on a Handler bound to
                // the calling thread's looper.
                if (newProgress == 100) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 3000);
                }

                if ((newProgress == 100 && newProgress != lastProgress)) {

                    lastProgress = newProgress;
                }
            }
        });

        webView.setWebViewClient(new InAppWebViewClient());

        WebSettings settings = webView.getSettings();
        // Password and form saving are off, while file access stays allowed for pages loaded here.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setAllowFileAccess(true);

        loadStartTime = SystemClock.elapsedRealtime();

        lastProgress = -1;
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and simply closes the screen.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_view;
    }


}
