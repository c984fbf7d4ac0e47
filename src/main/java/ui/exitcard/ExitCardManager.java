/*
 * Holds one shared ad view for an exit dialog. loadAd applies remote limits and starts a
 * RewardedAd whose events go through ExitCardAdListener, which stores the view and its arrival
 * time here. The dialog either attaches that view at once or shows a loading animation and
 * registers as dialogHolder so the listener can attach it later. isValid treats the view as usable
 * for expireMinutes and releases it after that. Each attach writes today's show count and the last
 * show time as JSON to preferences, which loadAd reads to enforce an interval and a daily cap.
 */
package ui.exitcard;

import common.ExitCallbackWrapper;
import callbacks.ExitCardCallback;

import a9.AdUtils;

import ads.request.AdCollection;

import ads.video.RewardedAd;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExitCardManager {
    /**
     * Created lazily by createInstance under the class lock and never reset in this class.
     */
    public static ExitCardManager instance = null;
    /**
     * ExitKeyListener dismisses this dialog when a quick back press exits.
     */
    public ExitCardDialog dialog;

    // The name the main screen uses for the dialog.
    public final ExitCardDialog getExitDialog() {
        return this.dialog;
    }

    public final void setExitDialog(ExitCardDialog exitDialog) {
        this.dialog = exitDialog;
    }

    /**
     * The loaded ad view; together with shownAt != -1 it marks an ad as ready for isValid.
     */
    public View exitView;
    public RewardedAd adLoader;
    /**
     * True from loadAd until the listener reports shown, failed or clicked; while it is true the
     * dialog does not start another load.
     */
    public boolean loading;

    /**
     * Set only while a dialog is waiting for an ad, and cleared when that dialog is dismissed.
     */
    public ExitCardTarget dialogHolder;
    /**
     * The last callback and autoShow passed to loadAd, kept so that the dialog can retry a load
     * with the same arguments.
     */
    public AdCollection adCallback;
    public boolean showOnLoad;

    /**
     * 有效期(分钟)
     */
    public int expireMinutes;
    /**
     * 广告加载成功的时刻，单位毫秒
     */
    public long shownAt;

    /**
     * Time of the first ACTION_DOWN of the current back press, or -1 when there is none; repeats
     * from a held key do not move it.
     */
    public long lastTapTime;

    /**
     * Back-key state read by ExitKeyListener: -1 idle, 0 after a press went down, 1 after a
     * release arrived with no press seen.
     */
    public int showState;

    /**
     * Java monitors are reentrant, so taking the class lock here and again in createInstance
     * cannot deadlock.
     */
    public static ExitCardManager getInstance() {
        synchronized (ExitCardManager.class) {
            return ExitCardManager.createInstance();
        }
    }

    /**
     * Defaults are no ad (shownAt -1), no tap (lastTapTime -1), an idle key state and a 30-minute
     * lifetime until loadAd reads expire_time.
     */
    public static ExitCardManager createInstance() {
        synchronized (ExitCardManager.class) {
            if (ExitCardManager.instance == null) {
                ExitCardManager exitCardManager = new ExitCardManager();
                exitCardManager.loading = false;
                exitCardManager.expireMinutes = 30;
                exitCardManager.shownAt = -1;
                exitCardManager.lastTapTime = -1;
                exitCardManager.showState = -1;
                exitCardManager.showOnLoad = false;
                ExitCardManager.instance = exitCardManager;
            }
            return ExitCardManager.instance;
        }
    }

    /**
     * Returns 0 when the record is missing, empty, unparseable or lacks last_show_time, so
     * loadAd's interval test then passes for any real clock time.
     */
    public static long getLastShowTime(Activity activity) {
        long time = 0;
        String string = AdUtils.getPreferences(activity).getString("exit_card_config", "");
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.has("last_show_time")) {
                    time = jsonObject.optLong("last_show_time", 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    /**
     * The stored count is used only when its date equals today's yyyy-MM-dd in the device's
     * default time zone; otherwise 0 is returned.
     */
    public static int getShowTimes(Activity activity) {
        int i = 0;
        String string = AdUtils.getPreferences(activity).getString("exit_card_config", "");
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                String date = jsonObject.optString("date", "");
                long timeInMillis = System.currentTimeMillis();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date datetime = new Date();
                datetime.setTime(timeInMillis);
                String format_date = simpleDateFormat.format(datetime);
                if (format_date.equals(date)) {
                    i = jsonObject.optInt("show_times", 0);
                } else {
                    // A stale day clears the whole record, including last_show_time, so after a
                    // date change getLastShowTime also returns 0.
                    AdUtils.getPreferences(activity).edit().putString("exit_card_config", "").apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    /**
     * Reads the count first, which may wipe yesterday's record, then overwrites the record with
     * the current time, today's date and count + 1; the first show of a day therefore stores 1.
     */
    public static void recordShow(Activity activity) {
        int showTimes = getShowTimes(activity);
        String string = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("last_show_time", System.currentTimeMillis());
            long timeInMillis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date datetime = new Date();
            datetime.setTime(timeInMillis);
            String format_date = simpleDateFormat.format(datetime);
            jsonObject.put("date", format_date);
            jsonObject.put("show_times", showTimes + 1);
            string = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the JSON threw, the empty string is written, which clears the record.
        AdUtils.getPreferences(activity).edit().putString("exit_card_config", string).apply();
    }

    /**
     * Leaves loading untouched, so a load that is already running still counts as loading.
     */
    public final void releaseAd(MainActivity mainActivity) {
        this.shownAt = -1;
        if (this.adLoader != null) {
            this.adLoader.destroy(mainActivity);
            this.adLoader = null;
        }

        this.exitView = null;
    }

    /**
     * An expired ad is released as a side effect, so this check can destroy the loader.
     */
    public final boolean isValid(MainActivity mainActivity) {
        boolean z = false;
        if (this.exitView != null && this.shownAt != -1) {
            // The L suffix makes the product long; with expireMinutes 30 the limit is 1,800,000
            // ms, so an ad that arrived 10 minutes ago is valid and one from 31 minutes ago is
            // released.
            if (System.currentTimeMillis() - this.shownAt < this.expireMinutes * 60 * 1000L) {
                z = true;
            } else {
                releaseAd(mainActivity);
            }
        }
        return z;
    }

    /**
     * Runs under the instance lock; the callback and autoShow are stored before any check, so a
     * skipped load still leaves them for the dialog to retry.
     */
    public final void loadAd(MainActivity mainActivity, AdCollection callback, boolean autoShow) {
        int totalTimes;
        synchronized (this) {
            this.adCallback = callback;
            this.showOnLoad = autoShow;
            try {
                String key = null;
                // key is null here, so the config is read from exit_card_ad_config.
                String string = AdUtils.getConfigString(TextUtils.isEmpty(key) ? "exit_card_ad_config" : key, "");
                // With no config there is neither an interval nor a daily cap, and the load goes
                // ahead.
                if (!TextUtils.isEmpty(string)) {
                    JSONObject jsonObject = new JSONObject(string);
                    this.expireMinutes = jsonObject.optInt("expire_time", 30);
                    // Skip loading until the interval since the last show has passed or when today's limit is reached
                    if (System.currentTimeMillis() - getLastShowTime(mainActivity) < jsonObject.optInt("interval", 0)) {
                        return;
                    }
                    totalTimes = jsonObject.optInt("total_times", -1);
                    // A missing or negative total_times means no cap; with total_times 3 and three
                    // shows today, 3 < 3 fails and the load is skipped.
                    if (totalTimes < 0 || getShowTimes(mainActivity) < totalTimes) {

                    } else {
                        return;
                    }
                }

            } catch (JSONException e) {
                // Malformed config JSON is printed and the load still goes ahead.
                e.printStackTrace();
            }
            // The previous loader is destroyed and its view dropped before the new one starts, so
            // only one ad is held at a time.
            releaseAd(mainActivity);
            this.loading = true;
            // The wrapper's listener is an ExitCardAdListener, which updates this manager before
            // passing events on to callback's own listener.
            AdCollection adCallbackWrapper = new AdCollection(new ExitCardAdListener(this, callback));
            adCallbackWrapper.addAll(callback);

            RewardedAd loader = new RewardedAd();
            this.adLoader = loader;
            loader.load(mainActivity, adCallbackWrapper, autoShow);
        }
    }

    /**
     * A view can have only one parent, so its old parent is emptied first; that call removes all
     * of the parent's children, not only this view.
     */
    public final void attachView(Activity activity, ViewGroup viewGroup) {
        try {
            View view = this.exitView;
            if (view != null) {
                viewGroup.removeAllViews();
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                viewGroup.addView(view);
                // A show is recorded on every attach, so reopening the dialog with the same ad
                // counts again toward total_times.
                recordShow(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the card visible it attaches the ready ad. Otherwise it shows a loading animation and
     * waits as dialogHolder for onAdShown.
     */
    // The main screen's names for releaseAd and isValid.
    public final void release(MainActivity mainActivity) {
        releaseAd(mainActivity);
    }

    public final boolean hasAd(MainActivity mainActivity) {
        return isValid(mainActivity);
    }

    /** The dialog as the main screen creates it. */
    public final class ExitCardView extends ExitCardDialog {
        public ExitCardView(MainActivity mainActivity, boolean isCardViewVisible, ExitCallbackWrapper delegatingTaskAdapter) {
            super(mainActivity, isCardViewVisible, delegatingTaskAdapter);
        }
    }

    /**
     * An inner class, so each dialog reads and writes the enclosing manager's fields through
     * ExitCardManager.this.
     */
    public class ExitCardDialog extends androidx.appcompat.app.AlertDialog implements View.OnClickListener, DialogInterface.OnDismissListener {
        public final TextView confirmButton;
        public final CardView cardView;
        public final ViewGroup adContainer;
        public final ViewGroup loadingContainer;
        public final LottieAnimationView loadingAnimation;
        public final ExitCallbackWrapper callback;

        public ExitCardDialog(MainActivity mainActivity, boolean isCardViewVisible, ExitCallbackWrapper delegatingTaskAdapter) {
            // Theme 0 makes AlertDialog resolve the context's default alert dialog theme.
            super(mainActivity, 0);

            this.callback = delegatingTaskAdapter;

            View rootView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_ad_exit, null);
            this.confirmButton = rootView.findViewById(R.id.exit_ad_exit);
            this.cardView = rootView.findViewById(R.id.exit_ad_root);
            this.adContainer = rootView.findViewById(R.id.exit_ad_ad_container);
            this.loadingContainer = rootView.findViewById(R.id.exit_ad_loading_container);
            this.loadingAnimation = rootView.findViewById(R.id.exit_ad_loading_animation);

            this.confirmButton.setOnClickListener(this);
            // When visible, the stored view is attached at once; if exitView is null, attachView
            // adds nothing and the card stays empty.
            if (isCardViewVisible) {
                this.cardView.setVisibility(View.VISIBLE);
                this.loadingContainer.setVisibility(View.GONE);
                ExitCardManager.getInstance().attachView(mainActivity, this.adContainer);
            } else {
                // A new load starts only if none is running and an earlier loadAd left a callback;
                // loadAd may still skip it because of the interval or the cap.
                if (!ExitCardManager.this.loading && ExitCardManager.this.adCallback != null) {
                    ExitCardManager.this.loadAd(mainActivity, ExitCardManager.this.adCallback, ExitCardManager.this.showOnLoad);
                }
                this.cardView.setVisibility(View.GONE);
                this.loadingContainer.setVisibility(View.VISIBLE);
                this.loadingAnimation.setAnimation("ad_exit_card_loading.json");
                // Registering here lets ExitCardAdListener find this dialog and its activity when
                // the view arrives.
                ExitCardManager.this.dialogHolder = new ExitCardTarget(this, mainActivity);
            }
            setView(rootView);

            setOnDismissListener(this);
        }

        @Override
        public final void onClick(View view) {
            // callback.delegate must be an ExitCardCallback, or the cast throws
            // ClassCastException.
            dismiss();
            if (callback != null) {
                ((ExitCardCallback) callback.delegate).exit();
            }
        }

        @Override
        public final void onDismiss(DialogInterface dialog2) {
            // Resetting showState restarts the back-key sequence, and clearing dialogHolder stops
            // a late ad from being attached to this dismissed dialog.
            setOnDismissListener(null);
            ExitCardManager.this.showState = -1;
            ExitCardManager.this.dialogHolder = null;
        }

        @Override
        public final void onStart() {
            super.onStart();
            Window window = getWindow();
            if (window != null) {
                // Full width and wrapped height at the bottom centre, with a transparent window
                // background.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
            }
        }
    }
}
