/*
 * Shows a guide screen for the settings request held in AppState and, when the user chooses to go
 * on, launches that request's intent. onCreate copies the SettingsTarget, inflates the hint layout
 * it names into a ViewStub, and for one layout unpacks an archive from AppState's directory, reads
 * a JSON config and builds FileItem pages for a ViewPager with a circle indicator. If no pages
 * result, a non-mandatory request skips straight to launching its intent, while a mandatory one
 * shows three HTML-formatted steps instead. The button listener, proceed and onResume share the
 * request, viewPager and startClicked fields.
 */
package habittracker.todolist.tickit.daily.planner.permissionguide.activity;

import app.session.IapManager;

import app.util.AppUtils;

import app.util2.ResourceDownloader;
import app.util2.Utils;

import state.AppState;

import model.SettingsTarget;

import pager.FileItem;
import pager.PageAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import permissionguide.listeners.NextPageClickListener;
import permissionguide.listeners.PageChangeListener;
import permissionguide.listeners.PreviousPageClickListener;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionGuideActivity extends AppCompatActivity {

    static {
        IapManager.decodeString("", "");
    }

    /**
     * Serves both buttons wired in onCreate: view 2131362041 records startClicked and calls
     * proceed(true), while view 2131362091 closes the guide without launching anything.
     */
    public final class ButtonClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (view.getId() == 2131362041) {
                if (PermissionGuideActivity.this.request != null) {
                    Utils utils = Utils.getInstance();
                    IapManager.decodeString("", "");
                    String tag = PermissionGuideActivity.this.request.key;
                    IapManager.decodeString("", "");
                    int mode = PermissionGuideActivity.this.request.variant;
                    IapManager.decodeString("", "");
                    int type = PermissionGuideActivity.this.request.type;
                    IapManager.decodeString("", "");
                    utils.getClass();
                }
                // startClicked is set before launching so that onResume, on return from the
                // launched screen, can close a guide that has no pager.
                PermissionGuideActivity.this.startClicked = true;
                PermissionGuideActivity.this.proceed(true);
            } else if (view.getId() == 2131362091) {
                if (PermissionGuideActivity.this.request != null) {
                    Utils utils = Utils.getInstance();
                    IapManager.decodeString("", "");
                    String tag = PermissionGuideActivity.this.request.key;
                    IapManager.decodeString("", "");
                    int mode = PermissionGuideActivity.this.request.variant;
                    IapManager.decodeString("", "");
                    int type = PermissionGuideActivity.this.request.type;
                    IapManager.decodeString("", "");
                    utils.getClass();
                }
                PermissionGuideActivity.this.finish();
            }
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // A null configuration is passed to super unchanged; otherwise the override is made equal
        // to the base context's configuration except for uiMode.
        if (configuration != null) {
            // Take the base configuration but keep the requested uiMode
            int uiMode = configuration.uiMode;
            // setTo overwrites every field including uiMode, which is why uiMode is saved first
            // and written back after.
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Resources and strings used by this activity resolve through the context returned by
        // AppUtils.wrapWithLocale, not the plain one passed in.
        super.attachBaseContext(AppUtils.wrapWithLocale(context));
    }

    /**
     * proceed(true) rewinds the pager and starts request.intent; proceed(false) only finishes. If
     * startActivity throws, for example ActivityNotFoundException when nothing resolves the
     * intent, the exception is printed and the guide stays open.
     */
    public final void proceed(boolean launch) {
        if (launch) {
            ViewPager viewPager = this.viewPager;
            if (viewPager != null) {
                // Jumps to page 0 without a smooth scroll, so a user coming back from the launched
                // screen sees the guide from its first page.
                viewPager.setCurrentItem(0, false);
            }
            try {
                startActivity(this.request.intent);
                if (this.request != null) {
                    Utils utils = Utils.getInstance();
                    String tag = this.request.key;
                    IapManager.decodeString("", "");
                    int mode = this.request.variant;
                    IapManager.decodeString("", "");
                    int type = this.request.type;
                    IapManager.decodeString("", "");
                    utils.getClass();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils firstUtils = Utils.getInstance();
                String tag1 = this.request.key;
                IapManager.decodeString("", "");
                int mode1 = this.request.variant;
                IapManager.decodeString("", "");
                int type1 = this.request.type;
                IapManager.decodeString("", "");
                firstUtils.getClass();
                Utils secondUtils = Utils.getInstance();
                String tag2 = this.request.key;
                IapManager.decodeString("", "");
                int mode2 = this.request.variant;
                IapManager.decodeString("", "");
                int type2 = this.request.type;
                IapManager.decodeString("", "");
                secondUtils.getClass();
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // screenLayout & 15 is the screen-size field; values below 3 are small and normal screens.
        // On those, below API 26, orientation is fixed to 1, portrait.
        if ((getResources().getConfiguration().screenLayout & 15) < 3 && Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(1);
        }
        SettingsTarget permissionRequest = AppState.getInstance().request;
        this.request = permissionRequest;
        // With no pending request the activity closes at once, leaving layoutId at -1 and
        // viewPager null.
        if (permissionRequest == null) {
            finish();
            return;
        }
        this.layoutId = permissionRequest.hintResId;
        // A hintResId of -1 returns before any content view or listener is set, and the activity
        // is not finished here.
        if (permissionRequest.hintResId == -1) {
            return;
        }
        // Only the ViewStub is replaced by the hint layout; content is the inflated root, so
        // lookups through content search just that subtree, while 2131362041 and 2131362091 are
        // found from the whole activity.
        setContentView(2131558675);
        ViewStub viewStub = (ViewStub) findViewById(2131362857);
        viewStub.setLayoutResource(this.layoutId);
        View content = viewStub.inflate();
        View startView = findViewById(2131362041);
        ButtonClickListener buttonClickListener = this.clickListener;
        startView.setOnClickListener(buttonClickListener);
        findViewById(2131362091).setOnClickListener(buttonClickListener);
        int layout = this.layoutId;
        // The first three layouts only fill in the app name from AppState.info and a fixed image,
        // the first two also formatting a string resource with that name; layout 2131558684 is the
        // paged guide handled below.
        if (layout == 2131558679) {
            ((TextView) content.findViewById(2131363123)).setText(getString(2131886912, (String) AppState.getInstance().info.appName));
            ((TextView) content.findViewById(2131363094)).setText((String) AppState.getInstance().info.appName);
            ((ImageView) content.findViewById(2131362407)).setImageResource(2131231393);
        } else if (layout == 2131558680) {
            ((TextView) content.findViewById(2131363122)).setText(getString(2131886913, (String) AppState.getInstance().info.appName));
            ((TextView) content.findViewById(2131363094)).setText((String) AppState.getInstance().info.appName);
            ((ImageView) content.findViewById(2131362407)).setImageResource(2131231393);
        } else if (layout == 2131558682) {
            ((TextView) content.findViewById(2131363094)).setText((String) AppState.getInstance().info.appName);
            ((ImageView) content.findViewById(2131362407)).setImageResource(2131231393);
        } else if (layout == 2131558684) {
            // guideMode copies request.variant and decides which array of the config is read: 0, 1
            // and 2 each select one; any other value leaves paths null and gives no pages.
            this.guideMode = this.request.variant;
            String dirPath = AppState.getInstance().dirPath;
            File file = new File(dirPath);
            String fileName = AppState.getInstance().fileName;
            ArrayList items = new ArrayList();
            ResourceDownloader downloader = ResourceDownloader.getInstance();
            downloader.getClass();
            JSONObject config;
            try {
                // The archive named by AppState.fileName, after ResourceDownloader.normalize, is
                // unzipped into the same directory that the config file and page files are then
                // read from.
                File archive = new File(file, ResourceDownloader.normalize(fileName));
                ResourceDownloader.unzip(archive, file, false);
                File configFile = new File(file, IapManager.decodeString("", ""));
                FileReader fileReader = new FileReader(configFile);
                // Reads the whole config in 4096-char chunks until read returns -1, appending each
                // chunk to the writer.
                StringWriter stringWriter = new StringWriter(4096);
                char[] buffer = new char[4096];
                while (true) {
                    int read = fileReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    stringWriter.write(buffer, 0, read);
                }
                // A failed close is only printed; the text already read is still parsed.
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String json = stringWriter.toString();
                config = new JSONObject(json);
            } catch (Throwable t) {
                t.printStackTrace();
                config = new JSONObject();
            }
            ResourceDownloader resourceDownloader = ResourceDownloader.getInstance();
            int mode = this.guideMode;
            resourceDownloader.getClass();
            // Any missing or invalid entry discards the whole list
            try {
                // The value is discarded; the call only makes a config without this integer key
                // fail into the catch and clear the list.
                config.getInt(IapManager.decodeString("", ""));

                JSONArray paths = null;
                if (mode != 0) {
                    if (mode == 1) {
                        paths = config.optJSONArray(IapManager.decodeString("", ""));
                    } else if (mode == 2) {
                        paths = config.optJSONArray(IapManager.decodeString("", ""));
                    }
                } else {
                    paths = config.optJSONArray(IapManager.decodeString("", ""));
                }
                // optJSONArray gives null when the key is absent or not an array, leaving items
                // empty.
                if (paths != null) {
                    int length = paths.length();
                    boolean complete = true;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            break;
                        }
                        // Example: with three entries whose second file is missing, the first
                        // FileItem is added, the loop stops at index 1, and the list is then
                        // cleared, so zero pages are shown.
                        JSONObject entry = paths.getJSONObject(index);
                        if (!entry.has(IapManager.decodeString("", ""))) {
                            complete = false;
                            break;
                        }
                        String entryName = entry.getString(IapManager.decodeString("", ""));
                        File entryFile = new File(file, entryName);
                        if (!entryFile.isFile()) {
                            complete = false;
                            break;
                        }
                        // getInt and getString throw JSONException on a missing or mistyped field,
                        // which the catch below turns into an empty list.
                        int type = entry.getInt(IapManager.decodeString("", ""));
                        String name = entry.getString(IapManager.decodeString("", ""));
                        // Each FileItem keeps the absolute path, so the adapter does not need the
                        // directory.
                        String absolutePath = entryFile.getAbsolutePath();
                        FileItem fileItem = new FileItem();
                        fileItem.type = type;
                        fileItem.name = name;
                        fileItem.path = absolutePath;
                        items.add(fileItem);
                        index++;
                    }
                    if (!complete) {
                        items.clear();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                items.clear();
            }
            if (items.size() == 0) {
                // A non-mandatory request skips the guide: proceed(true) launches the intent and
                // finish closes this screen even when the launch threw.
                if (!this.request.mandatory) {
                    proceed(true);
                    finish();
                    return;
                }
                ((LinearLayout) content.findViewById(2131362659)).setVisibility(View.VISIBLE);
                ViewPager viewPager = (ViewPager) content.findViewById(2131362667);
                this.viewPager = viewPager;
                viewPager.setVisibility(View.GONE);
                TextView firstStep = (TextView) content.findViewById(2131362660);
                TextView secondStep = (TextView) content.findViewById(2131362661);
                TextView thirdStep = (TextView) content.findViewById(2131362662);
                // Each step is a format string filled with its arguments, the second also with the
                // app name, then parsed as HTML.
                String firstText = getResources().getString(2131886902, IapManager.decodeString("", ""), IapManager.decodeString("", ""));
                String secondText = getResources().getString(2131886903, IapManager.decodeString("", ""), IapManager.decodeString("", ""), (String) AppState.getInstance().info.appName);
                String thirdText = getResources().getString(2131886904, IapManager.decodeString("", ""), IapManager.decodeString("", ""));
                // From API 24 HtmlCompat is used in legacy mode; older versions use the
                // single-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= 24) {
                    firstStep.setText(HtmlCompat.fromHtml(firstText, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    secondStep.setText(HtmlCompat.fromHtml(secondText, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    thirdStep.setText(HtmlCompat.fromHtml(thirdText, HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    firstStep.setText(Html.fromHtml(firstText));
                    secondStep.setText(Html.fromHtml(secondText));
                    thirdStep.setText(Html.fromHtml(thirdText));
                }
                ((TextView) content.findViewById(2131362451)).setVisibility(View.GONE);
                TextView startLabel = (TextView) content.findViewById(2131362041);
                startLabel.setVisibility(View.VISIBLE);
                startLabel.setText(2131886901);
            } else {
                // The adapter gets the items and a new IapManager as helper before refresh, and
                // the indicator is bound after the adapter is set.
                ViewPager pager = (ViewPager) content.findViewById(2131362667);
                this.viewPager = pager;
                CircleIndicator circleIndicator = (CircleIndicator) content.findViewById(2131362279);
                IapManager iapManager = new IapManager();
                PageAdapter pageAdapter = new PageAdapter();
                pageAdapter.items = items;
                pageAdapter.helper = iapManager;
                pager.setAdapter(pageAdapter);
                pageAdapter.refresh();
                circleIndicator.setViewPager(this.viewPager);
                View startButton = content.findViewById(2131362041);
                View previousButton = content.findViewById(2131362413);
                View nextButton = content.findViewById(2131362451);
                previousButton.setOnClickListener(new PreviousPageClickListener(this));
                nextButton.setOnClickListener(new NextPageClickListener(this));
                // With a single page there is nowhere to page to, so previous and next are hidden
                // and the start button is shown right away.
                if (items.size() == 1) {
                    previousButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    startButton.setVisibility(View.VISIBLE);
                }
                // PageChangeListener is given the previous, start and next buttons along with the
                // activity.
                this.viewPager.addOnPageChangeListener(new PageChangeListener(this, previousButton, startButton, nextButton));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finishes only when start was clicked and no pager exists, as in the three simple
        // layouts; the paged guide and the mandatory fallback stay open on return.
        if (this.viewPager == null && this.startClicked) {
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        IapManager.decodeString("", "");
        if (this.layoutId == 2131558684) {
            IapManager.decodeString("", "");
        }
        // request can be null here when onCreate found no pending request, since onStart still
        // runs before the finish takes effect.
        if (this.request != null) {
            Utils utils = Utils.getInstance();
            String tag = this.request.key;
            IapManager.decodeString("", "");
            int mode = this.request.variant;
            IapManager.decodeString("", "");
            int type = this.request.type;
            IapManager.decodeString("", "");
            utils.getClass();
        }
    }

    /**
     * Copied from AppState in onCreate; null only if AppState held no request.
     */
    public SettingsTarget request;
    /**
     * Assigned only for layout 2131558684, in both its branches; onResume relies on it staying
     * null for the other layouts.
     */
    public ViewPager viewPager = null;
    /**
     * Set by the start button and never reset; read only by onResume.
     */
    public boolean startClicked = false;

    /**
     * Stays -1 until onCreate copies hintResId; onStart compares it with the paged layout id.
     */
    public int layoutId = -1;
    /**
     * Set only for the paged layout, from request.variant.
     */
    public int guideMode;

    /**
     * One listener instance, created with the activity, is shared by both buttons registered in
     * onCreate.
     */
    public final ButtonClickListener clickListener = new ButtonClickListener();
}
