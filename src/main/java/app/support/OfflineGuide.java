/*
 * Decides whether a guide is available and shows it. When configuration results exist it shows a
 * chooser dialog or a language info dialog; otherwise it unpacks a cached archive and opens a
 * local page. The constructor builds a ConfigBuilder with a logging callback, hands it to the
 * shared ResourceManager, points that manager at a folder in the app cache and initializes it.
 * appName is taken from the support config path, or failing that from the main config path.
 * prepareGuide works out availability once and stores it; shouldShowGuide and showGuideDialog both
 * branch on its answer.
 */
package app.support;

import app.config.ConfigBuilder;
import app.config.ConfigResult;
import app.handler.ClickAction;
import app.handler.ViewClickDispatcher;
import app.listener.ActionClickListener;
import app.listener.DetailClickListener;
import app.locale.Languages;
import app.logging.EventLogger;
import app.resource.ResourceManager;
import app.session.IapManager;
import app.text.HtmlUtils;
import app.ui.BackClickListener;
import app.ui.ChooserDialog;
import app.ui.ChooserHelper;
import app.ui.CloseClickListener;
import app.ui.DismissListener;
import app.ui.PageDialog;
import app.util2.ResourceDownloader;
import app.util2.TimestampedPreferences;
import app.util2.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.guide.WebViewActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Locale;

public final class OfflineGuide {

    /**
     * Set by getInstance on its first call and never cleared in this class.
     */
    public static OfflineGuide instance;
    /**
     * Null until prepareGuide first runs. After that it stays true or false for the life of the
     * instance, so later calls skip the init, download and logging work.
     */
    public Boolean available = null;
    /**
     * Remains null or empty when neither config has a path. In that case prepareGuide skips the
     * download and showGuideDialog uses layout 1.
     */
    public String appName = null;
    public final ResourceManager guideCache;

    public OfflineGuide(Context context) {
        // The logger holds only a weak reference to the application context, so it logs nothing
        // once that context is gone.
        final WeakReference<Context> appContext = new WeakReference<>(context.getApplicationContext());
        ConfigBuilder guideConfig = new ConfigBuilder(0);
        IapManager.decodeString("", "");
        guideConfig.appName = context.getString(R.string.APP_NAME);
        guideConfig.logger = new EventLogger() {
            @Override
            public final void log(String value) {
                Context context = appContext.get();
                if (context != null) {
                    // Each logged value is prefixed with appName as read at log time, which can
                    // still be null while the constructor runs.
                    IapManager.logItemSelection(context, IapManager.decodeString("", ""), appName + value);
                }
            }
        };
        guideConfig.oneTimeMode = true;

        guideCache = ResourceManager.getInstance();
        // TextUtils.isEmpty(null) is true, so the first branch always runs. The cache therefore
        // lives in a decoded subfolder of context.getCacheDir().
        guideCache.directoryPath = TextUtils.isEmpty(null) ? new File(context.getCacheDir(), IapManager.decodeString("", "")).getAbsolutePath() : new File((String) null, IapManager.decodeString("", "")).getAbsolutePath();
        guideCache.configBuilder = guideConfig;
        // isEmpty(null) is true, so this block never runs and ResourceDownloader.baseUrl keeps its
        // value.
        if (!TextUtils.isEmpty(null)) {
            ResourceDownloader.baseUrl = null;
        }
        // init runs after directoryPath and configBuilder are assigned. The config results read
        // below are taken after it returns.
        guideCache.init(context);

        ConfigResult supportConfig = guideCache.supportConfigResult;
        if (supportConfig != null && supportConfig.path != null) {
            appName = supportConfig.path;
        }

        ConfigResult mainConfig = guideCache.mainConfigResult;
        // The main config path is used only as a fallback, when the support config gave no
        // non-empty path.
        if (TextUtils.isEmpty(appName) && mainConfig != null && mainConfig.path != null) {
            appName = mainConfig.path;
        }
    }

    /**
     * Creates the instance lazily and without locking. The context of the first call fixes the
     * cache folder and the initial appName.
     */
    public static OfflineGuide getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineGuide(context);
        }
        return instance;
    }

    /**
     * When configs are available, the result is false if appName is set but the downloaded file
     * for configUrl, stored under its normalized name, is missing. Otherwise it is false only when
     * all of these hold: a support config exists, its path equals a decoded value, it is one-time,
     * PermissionHelper reports the permission granted, and there is no main config. When no config
     * is available, the result is whether the cached archive exists.
     */
    public final boolean shouldShowGuide(Context context) {
        if (prepareGuide(context)) {
            if (!TextUtils.isEmpty(appName) && !new File(guideCache.directoryPath, ResourceDownloader.getInstance().normalize(guideCache.configUrl)).exists()) {
                return false;
            }
            return guideCache.supportConfigResult == null || !IapManager.decodeString("", "").equals(guideCache.supportConfigResult.path) || !guideCache.supportConfigResult.oneTime || !PermissionHelper.isGranted(context) || guideCache.mainConfigResult != null;
        }
        return isCacheFilePresent();
    }

    /**
     * Initializes the cache again on the first call, then sets available from whether either
     * config result exists.
     */
    public final boolean prepareGuide(Context context) {
        if (available == null) {
            guideCache.init(context);

            // status records which branch ran and picks the suffix of the logged device string: 0
            // means no config, 1 means a config without appName, 2 means a config with appName and
            // a download attempt.
            int status = 0;
            available = guideCache.mainConfigResult != null || guideCache.supportConfigResult != null;
            if (available) {
                if (!TextUtils.isEmpty(appName)) {
                    // Downloads configUrl into the cache folder under its normalized name and
                    // passes the config logger along. A result of -3 and a result of 1 each log
                    // their own decoded event; other codes log nothing. status becomes 2 in every
                    // case.
                    int downloadResult = ResourceDownloader.getInstance().download(context, guideCache.directoryPath, ResourceDownloader.getInstance().normalize(guideCache.configUrl), guideCache.configUrl, guideCache.configBuilder.logger);

                    if (downloadResult != -3) {
                        if (downloadResult == 1) {
                            IapManager.logItemSelection(context, IapManager.decodeString("", ""), null);
                        }
                    } else {
                        IapManager.logItemSelection(context, IapManager.decodeString("", ""), null);
                    }
                    status = 2;
                } else {
                    status = 1;
                }
            } else {
                // Warm up the cache when nothing is configured yet.
                if (!isCacheFilePresent() && !isCacheFilePresent()) {
                    // With no config, a default resource is fetched into the cache folder, but
                    // only while the file checked by isCacheFilePresent is absent.
                    ResourceDownloader.getInstance().download(context, guideCache.directoryPath, IapManager.decodeString("", ""), IapManager.decodeString("", ""), null);
                }
            }

            TimestampedPreferences preferences = GuidePrefs.getPrefs(context);
            // Builds a device string from the manufacturer, device and model, joined by decoded
            // pieces of text.
            String carrierInfo = IapManager.decodeString("", "") + Build.MANUFACTURER + IapManager.decodeString("", "") + Build.DEVICE + IapManager.decodeString("", "") + Build.MODEL;

            String previousValue = preferences.delegate.getString(IapManager.decodeString("", ""), "");
            // startsWith is used because the stored value may carry a resolved package name after
            // the device string. For example, a stored value that is the current device string
            // plus a package still matches, so nothing is logged. An empty stored value or a
            // different device leads to resolving and logging.
            boolean valueChanged = !previousValue.startsWith(carrierInfo);
            if (valueChanged) {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent(IapManager.decodeString("", ""));
                intent.addCategory(IapManager.decodeString("", ""));
                // Resolves the default activity for a decoded action and category. If one is
                // found, its package name is appended after a decoded separator; otherwise the
                // device string alone is stored and logged.
                final ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                String resolvedApp = resolveInfo != null && resolveInfo.activityInfo != null ? String.format("%s%s%s", carrierInfo, IapManager.decodeString("", ""), resolveInfo.activityInfo.packageName) : carrierInfo;

                TimestampedPreferences.TimestampedEditor editor = (TimestampedPreferences.TimestampedEditor) preferences.edit();
                // Stored through the TimestampedEditor, while the check above reads the raw
                // delegate directly.
                editor.putString(IapManager.decodeString("", ""), resolvedApp).apply();

                // The initial value is the suffix for status 0; cases 1 and 2 replace it.
                String data = IapManager.decodeString("", "");
                switch (status) {
                    case 1:
                        data = IapManager.decodeString("", "");
                        break;
                    case 2:
                        data = IapManager.decodeString("", "");
                        break;
                }

                IapManager.logItemSelection(context, IapManager.decodeString("", ""), resolvedApp + data);
            }
        }

        return available;
    }

    /**
     * Checks only for a file with a decoded name inside the cache directory.
     */
    public final boolean isCacheFilePresent() {
        String directoryPath = guideCache.directoryPath;
        ResourceDownloader.getInstance();
        return new File(directoryPath, IapManager.decodeString("", "")).exists();
    }

    /**
     * Returns true whenever the guide is available, even if the dialog then fails to show.
     * Otherwise it returns false when the cached file is absent or when unpacking it throws.
     */
    public final boolean showGuideDialog(Context context) {
        boolean result = true;
        if (prepareGuide(context)) {
            // The chooser starts with no title or subtitle, a visible footer and layoutType 0. The
            // availability check below may change layoutType.
            final ChooserDialog chooser = new ChooserDialog(context, R.style.ChooserDialogTheme);
            final ResourceManager cache = guideCache;
            chooser.showTitle = false;
            chooser.showSubtitle = false;
            chooser.showFooter = true;
            chooser.cancel = null;
            chooser.layoutType = 0;
            chooser.tag = "";
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_main_v2, null);

            // The cancel button closes the chooser, and the toggle button gets a
            // BackClickListener.
            chooser.cancel = (TextView) contentView.findViewById(R.id.dialog_cancel_button);
            chooser.cancel.setOnClickListener(new CloseClickListener(chooser));
            contentView.findViewById(R.id.dialog_toggle_button).setOnClickListener(new BackClickListener(chooser));
            // The icon and lock-icon views are looked up inside each option button, so their ids
            // are read relative to that button.
            chooser.primaryButton = contentView.findViewById(R.id.dialog_primary_button);
            chooser.primaryIcon = (ImageView) chooser.primaryButton.findViewById(R.id.leftIcon);
            chooser.primaryLockIcon = (ImageView) chooser.primaryButton.findViewById(R.id.leftLockIcon);
            TextView primaryLabel = (TextView) chooser.primaryButton.findViewById(R.id.dialog_primary_button_title);

            chooser.secondaryButton = contentView.findViewById(R.id.dialog_secondary_button);
            chooser.secondaryIcon = (ImageView) chooser.secondaryButton.findViewById(R.id.dialog_secondary_button_icon);
            chooser.secondaryLockIcon = (ImageView) chooser.secondaryButton.findViewById(R.id.dialog_secondary_button_lock_icon);
            TextView secondaryLabel = (TextView) chooser.secondaryButton.findViewById(R.id.dialog_secondary_button_title);

            chooser.primaryDivider = contentView.findViewById(R.id.vertical_divider);
            chooser.secondaryDivider = contentView.findViewById(R.id.separator);

            chooser.primaryTriggerButton = (Button) contentView.findViewById(R.id.trigger_button_1);
            chooser.secondaryTriggerButton = (Button) contentView.findViewById(R.id.trigger_button_2);

            // Each trigger button gets its own dispatcher class and integer code tied to this
            // chooser.
            chooser.primaryTriggerButton.setOnClickListener(new ClickAction(chooser, 7));
            chooser.secondaryTriggerButton.setOnClickListener(new ViewClickDispatcher(chooser, 3));

            TextView dialog_title = (TextView) contentView.findViewById(R.id.item_model);
            TextView dialog_title_1 = (TextView) contentView.findViewById(R.id.footer_text);
            TextView dialog_title_2 = (TextView) contentView.findViewById(R.id.dialog_title_2);

            // dialog_title and dialog_title_2 get the same text. The footer uses a different
            // string, and all three embed the app name.
            dialog_title.setText(context.getString(R.string.choose_create, context.getString(R.string.APP_NAME)));
            dialog_title_1.setText(context.getString(R.string.select_template, context.getString(R.string.APP_NAME)));
            dialog_title_2.setText(context.getString(R.string.choose_create, context.getString(R.string.APP_NAME)));

            chooser.setView(contentView);
            chooser.setCancelable(true);
            chooser.setCanceledOnTouchOutside(true);

            // prepareGuide has already stored its answer on this instance; the singleton's answer
            // and appName decide layoutType. It becomes 2 when appName is set and 1 when appName
            // is empty, and it stays 0 when the guide is unavailable.
            OfflineGuide guide = OfflineGuide.getInstance(context);
            String tagName;
            if (guide.prepareGuide(context)) {
                if (!TextUtils.isEmpty(guide.appName)) {
                    tagName = guide.appName;
                    chooser.layoutType = 2;
                } else {
                    chooser.layoutType = 1;
                    tagName = "";
                }
            } else {
                tagName = "";
            }

            // Layouts 0 and 1 get fixed decoded titles, layout 2 keeps appName, and any other
            // value gives an empty title.
            switch (chooser.layoutType) {
                case 0:
                    tagName = IapManager.decodeString("", "");
                    break;
                case 1:
                    tagName = IapManager.decodeString("", "");
                    break;
                case 2:
                    break;
                default:
                    tagName = "";
                    break;
            }

            // The title goes into a static field of PageDialog, so it applies to page dialogs
            // opened after this point.
            PageDialog.pageTitle = tagName;

            ConfigResult mainResult = cache.mainConfigResult;
            ConfigResult supportResult = cache.supportConfigResult;
            ConfigBuilder config = cache.configBuilder;

            if (config != null) {
                // appName is reloaded from resources each time the dialog opens, so later text,
                // including the info dialog's second message, uses the current resource string.
                config.appName = context.getString(R.string.APP_NAME);
            }

            boolean routed = false;
            // A localized support config leads to the info dialog when two things hold. First, the
            // language from Languages.currentLocale matches none of ten decoded languages, and is
            // not a decoded language paired with one of two decoded countries. Second, the config
            // is not one-time.
            if (supportResult != null && supportResult.localized) {
                Locale current = Languages.currentLocale;
                String language = current.getLanguage().toLowerCase();
                String country = current.getCountry().toLowerCase();
                boolean unsupported = !IapManager.decodeString("", "").equals(language) &&
                        !IapManager.decodeString("", "").equals(language) &&
                        !IapManager.decodeString("", "").equals(language) &&
                        !IapManager.decodeString("", "").equals(language) &&
                        !IapManager.decodeString("", "").equals(language) &&
                        !IapManager.decodeString("", "").equals(language) &&
                        !IapManager.decodeString("", "").equals(language) &&
                        !IapManager.decodeString("", "").equals(language) &&
                        !IapManager.decodeString("", "").equals(language) &&
                        !IapManager.decodeString("", "").equals(language) &&
                        !(IapManager.decodeString("", "").equals(language) &&
                                (IapManager.decodeString("", "").equals(country) ||
                                        IapManager.decodeString("", "").equals(country)));
                boolean inactive = supportResult.oneTime;
                if (unsupported && !inactive) {
                    try {
                        // A second language check reads the locale from the resources
                        // configuration, which can differ from Languages.currentLocale. It chooses
                        // between the local and the community info layouts.
                        String localeStr = "" + context.getResources().getConfiguration().locale.getLanguage();
                        boolean guideLanguageMatch = localeStr.equals(IapManager.decodeString("", "")) ||
                                localeStr.equals(IapManager.decodeString("", "")) ||
                                localeStr.equals(IapManager.decodeString("", "")) ||
                                localeStr.equals(IapManager.decodeString("", ""));
                        View infoDialog = LayoutInflater.from(context).inflate(guideLanguageMatch ? R.layout.dialog_local_info : R.layout.dialog_community_info, null);

                        AlertDialog infoAlert = new AlertDialog.Builder(context).setView(infoDialog).create();

                        // From Android N on HtmlUtils.fromHtml is used, and before that
                        // Html.fromHtml. Both branches fill the same three messages with decoded
                        // arguments, and the second message also shows the config app name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ((TextView) infoDialog.findViewById(R.id.dialog_guide_info_message_1)).setText(HtmlUtils.fromHtml(context.getResources().getString(R.string.dialog_local_info_text1, IapManager.decodeString("", ""), IapManager.decodeString("", ""))));
                            ((TextView) infoDialog.findViewById(R.id.dialog_guide_info_message_2)).setText(HtmlUtils.fromHtml(context.getResources().getString(R.string.dialog_local_info_text2, IapManager.decodeString("", ""), IapManager.decodeString("", ""), ResourceManager.getInstance().configBuilder.appName)));
                            ((TextView) infoDialog.findViewById(R.id.dialog_guide_info_message_3)).setText(HtmlUtils.fromHtml(context.getResources().getString(R.string.dialog_local_info_text3, IapManager.decodeString("", ""), IapManager.decodeString("", ""))));
                        } else {
                            ((TextView) infoDialog.findViewById(R.id.dialog_guide_info_message_1)).setText(Html.fromHtml(context.getResources().getString(R.string.dialog_local_info_text1, IapManager.decodeString("", ""), IapManager.decodeString("", ""))));
                            ((TextView) infoDialog.findViewById(R.id.dialog_guide_info_message_2)).setText(Html.fromHtml(context.getResources().getString(R.string.dialog_local_info_text2, IapManager.decodeString("", ""), IapManager.decodeString("", ""), ResourceManager.getInstance().configBuilder.appName)));
                            ((TextView) infoDialog.findViewById(R.id.dialog_guide_info_message_3)).setText(Html.fromHtml(context.getResources().getString(R.string.dialog_local_info_text3, IapManager.decodeString("", ""), IapManager.decodeString("", ""))));
                        }

                        ((ImageButton) infoDialog.findViewById(R.id.dialog_guide_info_continue)).setOnClickListener(new ActionClickListener(supportResult, context, infoAlert));
                        ((Button) infoDialog.findViewById(R.id.dialog_guide_info_learn)).setOnClickListener(new DetailClickListener(context, supportResult));

                        infoAlert.show();
                        // routed is also set in the catch below, so any failure on this path
                        // leaves the user with no dialog and never falls back to the chooser.
                        routed = true;

                        Utils.getInstance();
                        IapManager.decodeString("", "");
                        IapManager.decodeString("", "");
                        IapManager.decodeString("", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        routed = true;
                    }
                }
            }
            // Chooser path: the support result is bound to the primary option and the main result
            // to the secondary. Each option gets its own drawable, decoded tag and trigger button.
            // The HashSet, sized for three entries, is shared with the DismissListener through the
            // helper.
            if (!routed) {
                ChooserHelper helper = new ChooserHelper();
                helper.entries = new HashSet<>(3);
                helper.bindOption(context, chooser, chooser.primaryButton, chooser.primaryLockIcon, chooser.primaryIcon, R.drawable.bg_action_lock, supportResult, IapManager.decodeString("", ""), chooser.primaryTriggerButton);
                helper.bindOption(context, chooser, chooser.secondaryButton, chooser.secondaryLockIcon, chooser.secondaryIcon, R.drawable.bg_action_open, mainResult, IapManager.decodeString("", ""), chooser.secondaryTriggerButton);
                chooser.setOnDismissListener(new DismissListener(helper));
                try {
                    // show is skipped when the dialog is already visible. Any exception from show
                    // is printed and ignored, so result stays true.
                    if (!chooser.isShowing()) {
                        chooser.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isCacheFilePresent()) {
            // Offline path: builds a file URI for a decoded page name inside the cache folder. It
            // then unpacks a decoded archive from that folder into the same folder before opening
            // the page.
            String content_1 = IapManager.decodeString("", "");
            String content_2 = guideCache.directoryPath;
            File file = new File(content_2);
            String file_path = Uri.fromFile(new File(file, content_1)).toString();
            try {
                ResourceDownloader.getInstance().unzip(new File(file, IapManager.decodeString("", "")), file, false);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(IapManager.decodeString("", ""), file_path);
                // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context, such as
                // the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context != null) {
                    try {
                        // A failure to start the activity is printed only, so result stays true.
                        // Only an exception from unpacking or from building the intent sets it to
                        // false.
                        context.startActivity(intent);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }
}
