/*
 * One adapter object implements many callback interfaces, and each method treats the stored target
 * as a different concrete type. The type code from the constructor chooses behaviour only in get
 * and invoke. Every other method ignores it and casts the target directly, so a handler must be
 * built around the object that matches the interface it is registered with. The callbacks cover
 * work scheduling, forwarding storage failures, timer completion, picker labels, inserting IME
 * content, wiring up analytics, media player events and language selection.
 */
package app.handler;

import app.activity.ActivityStack;
import app.ads.AdInstance;
import app.ads2.TimerDialog;
import app.crashlytics.Logger;
import app.crashreport.OrderMerger;
import app.habit.dialogs.RepeatSettingsFragment;
import app.locale.Languages;
import app.params.AdRequestParams;
import app.session.IapManager;
import app.settings.AppSettings;
import app.signin.TaskDispatcher;
import app.util.AppUtils;

import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.LanguageSetActivity;
import habittracker.todolist.tickit.daily.planner.feature.timer.CountDownView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import habittracker.todolist.tickit.daily.planner.widget.NumberPickerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.tasks.OnFailureListener;

import actions.Action;
import analytics.AnalyticsDeferredProxy;
import breadcrumbs.BreadcrumbSource;
import connector.AnalyticsConnector;
import content.ContentInfo;
import content.ViewCompat;
import deferred.Deferred;
import deferred.Provider;
import handlers.BreadcrumbHandler;
import inputmethod.InputContentInfo;
import kotlin.jvm.internal.Intrinsics;
import logger.TimedEventLogger;
import media.analytics.AnalyticsListener;
import media.common.PlayerListener;
import media.player.MediaState;
import media.player.PlaybackInfo;
import media.player.PlayerImpl;
import media.player.RenderersFactory;
import media.source.LoadEventInfo;
import media.source.MediaLoadData;
import media.util.ListenerSet;
import kotlin.reflect.KProperty;
import scheduling.WorkInitializer;
import suppliers.Supplier;
import synchronization.SynchronizationGuard;
import transport.TransportContext;
import widget.ContentEditText;

public final /* synthetic */ class CallbackHandler implements OnItemClickListener, CountDownView.ProgressListener, Supplier, ListenerSet.Event, com.google.firebase.storage.t_2.a_2, SynchronizationGuard.CriticalSection, AdInstance.Listener, NumberPickerView.OnValueChangeListener, Deferred.DeferredHandler {
    public final /* synthetic */ int type;
    /**
     * The object the callbacks act on. Its expected class depends on which interface method runs,
     * for example a WorkInitializer for drainItems or a LanguageSetActivity for onItemClick.
     */
    public final /* synthetic */ Object target;

    /**
     * Keeps only the load data and sets type 6. Type 6 matches no case in invoke, so it falls to
     * the default branch, which reports onLoadError. The event time, load info, error and cancel
     * flag are not kept.
     */
    public /* synthetic */ CallbackHandler(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.type = 6;
        this.target = mediaLoadData;
    }

    /**
     * General constructor: type 2 makes get build a RenderersFactory, and types 3 and 4 select the
     * player-listener branches of invoke.
     */
    public /* synthetic */ CallbackHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // synchronization.SynchronizationGuard.CriticalSection
    public Object drainItems() {
        // Asks the event store for every active transport context and schedules each one, passing
        // 1 as the second argument. It returns null because the section produces no value.
        final WorkInitializer initializer = (WorkInitializer) this.target;
        for (TransportContext context : initializer.eventStore.loadActiveContexts()) {
            initializer.workScheduler.schedule(context, 1);
        }
        return null;
    }

    /**
     * The target is the storage task. It is passed to r_2.c.b before the failure listener receives
     * errorSnapshot.a(), so that call always comes before the callback.
     */
    @Override // com.google.firebase.storage.t_2.a_2
    public void b(Object obj, Object obj2) {
        OnFailureListener onFailureListener = (OnFailureListener) obj;
        com.google.firebase.storage.q_2.a_2 errorSnapshot = (com.google.firebase.storage.q_2.a_2) obj2;
        com.google.firebase.storage.q_2 task = (com.google.firebase.storage.q_2) this.target;
        com.google.firebase.storage.r_2.c.b(task);
        onFailureListener.onFailure(errorSnapshot.a());
    }

    /**
     * Runs the dialog's completion action only when the countdown reports finished. A false flag
     * or a null action does nothing.
     */
    @Override // CountDownView.ProgressListener
    public void onComplete(boolean finished) {
        if (finished) {
            TimerDialog.Companion companion = TimerDialog.Companion;
            TimerDialog dialog = (TimerDialog) this.target;
            Action completeAction = dialog.completeAction;
            if (completeAction != null) {
                completeAction.perform();
            }
        }
    }

    @Override // NumberPickerView.OnValueChangeListener
    public void onValueChange(NumberPickerView view, int oldValue, int newValue) {
        // Picker values start at zero, so the count shown is newValue plus one. Value 0 shows "1"
        // with the first string resource, and value 2 shows "3" with the other one.
        String count = String.valueOf(newValue + 1);
        RepeatSettingsFragment fragment = (RepeatSettingsFragment) this.target;
        TextView intervalText = fragment.intervalText;
        if (intervalText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
            throw null;
        }
        intervalText.setText(fragment.getString(newValue > 0 ? 2131887148 : 2131887140, count));
    }

    /**
     * Passes IME content into the view's receive-content path. It returns true only when
     * performReceiveContent returns null, meaning nothing was left unhandled.
     */
    public boolean onCommitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and above with flag bit 0 set, permission is requested first. If that request
        // throws, the content is rejected and false is returned.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.impl.unwrap();
            // Copies the caller's bundle instead of changing it, or creates one when none was
            // passed, before adding the unwrapped content info.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfo.Impl impl;
        ClipData clip = new ClipData(inputContentInfo.impl.getDescription(), new ClipData.Item((impl = inputContentInfo.impl).getContentUri()));
        ContentInfo.BuilderCompat builder;
        // API 31 and above use the platform builder. Older versions fill the compat builder's clip
        // and source fields directly. Both paths use source 2.
        if (sdkInt >= 31) {
            builder = new ContentInfo.PlatformBuilder(clip, 2);
        } else {
            ContentInfo.BuilderCompatImpl compatBuilder = new ContentInfo.BuilderCompatImpl();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        ContentInfo payload = builder.build();
        if (ViewCompat.performReceiveContent((ContentEditText) this.target, payload) == null) {
            handled = true;
        }
        return handled;
    }

    /**
     * Runs once the analytics connector can be provided. It tries the "clx" origin first and falls
     * back to "crash", logging a warning when only the fallback succeeds.
     */
    @Override // deferred.Deferred.DeferredHandler
    public void registerAnalytics(Provider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        Logger logger = Logger.instance;
        logger.debug("AnalyticsConnector now available.");
        final AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        final TaskDispatcher taskDispatcher = new TaskDispatcher(connector, 16);
        final AdRequestParams adRequestParams = new AdRequestParams();
        OrderMerger handle = connector.registerListener("clx", adRequestParams);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.registerListener("crash", adRequestParams);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            final BreadcrumbSource breadcrumbSource = new BreadcrumbSource(11);
            final TimedEventLogger eventLogger = new TimedEventLogger(taskDispatcher, TimeUnit.MILLISECONDS);
            // While holding the proxy's lock, every breadcrumb handler queued on the proxy so far
            // is registered with the new source. The same source and logger are then set on both
            // the listener params and the proxy. The params object was handed to registerListener
            // before these fields were filled.
            synchronized (proxy) {
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) proxy.breadcrumbHandlers) {
                    breadcrumbSource.register(handler);
                }
                adRequestParams.breadcrumbSource = breadcrumbSource;
                adRequestParams.eventLogger = eventLogger;
                proxy.breadcrumbSource = breadcrumbSource;
                proxy.eventLogger = eventLogger;
            }
            return;
        }
        // Reached only when both registration attempts returned null, so no breadcrumb wiring
        // happens.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    /**
     * Type 2 builds a new RenderersFactory from a Context on each call. Any other type returns the
     * player's playback looper.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 2:
                return new RenderersFactory((Context) this.target);
            default:
                return ((PlayerImpl) this.target).playbackLooper;
        }
    }

    /**
     * Delivers one event to one listener. Type 3 sends the playback state, type 4 the metadata,
     * and every other type, including 6 from the load-error constructor, calls onLoadError with
     * the stored load data.
     */
    @Override // media.util.ListenerSet.Event
    public void invoke(Object listener) {
        switch (this.type) {
            case 3:
                ((PlayerListener) listener).onPlaybackStateChanged(((PlaybackInfo) this.target).playbackState);
                return;
            case 4:
                ((PlayerListener) listener).onMetadataChanged(((MediaState) this.target).metadata);
                return;
            default:
                ((AnalyticsListener) listener).onLoadError((MediaLoadData) this.target);
                return;
        }
    }

    /**
     * Picking the language already in use does nothing. Otherwise the new language is applied and
     * saved, every activity in the stack is finished, and the splash screen is started again with
     * fixed flags.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KProperty<Object>[] properties = LanguageSetActivity.delegates;
        Context activity = (LanguageSetActivity) this.target;
        if (position != OrderMerger.getLanguageIndex(activity)) {
            AppUtils.setAppLanguage(position, activity);
            AppSettings.INSTANCE.setLanguage(Languages.currentLocale.getLanguage());
            ActivityStack.finishAll();
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.setFlags(268468224);
            activity.startActivity(intent);
        }
    }
}
