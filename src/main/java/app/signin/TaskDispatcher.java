/*
 * Multiplexes unrelated callbacks through one class: each instance holds an int type and an
 * untyped target, and each interface method casts target to the class it expects, so only the
 * methods matching the constructor used can work. The constructors choose the role: a main-looper
 * Handler or a LinkedMap, sign-in storage, an auth instance, a Field, or any supplied object. The
 * continuation methods handle a reCAPTCHA token task and a Crashlytics settings fetch that is
 * cached to a file and then published to its manager. Static helpers check fragment state and
 * lazily create one shared instance backed by sign-in storage.
 */
package app.signin;

import app.actions.ActionQueue;
import app.actions.TransactionAction;
import app.analytics.EventListener;
import app.auth.AuthInstance;
import app.auth.RecaptchaCall;
import app.callbacks.CompositeAdapter;
import app.checks.Checks;
import app.collection.LinkedMap;
import app.common.Holder;
import app.common.Slot;
import Aa.CrashReporter;
import app.crashsettings.CrashSettings;
import app.crashsettings.CrashSettingsManager;
import app.crashsettings.SettingsFetcher;
import app.crashsettings.SettingsRequestInfo;
import app.events.LogEventRunnable;
import app.fragmentation.FragmentStateHolder;
import app.fragmentation.SupportFragment;
import app.guide.GuideManager;
import com.app.hubert.guide.core.Controller;
import app.inject.ValueFactory;
import app.lang.LateInit;
import connector.AnalyticsConnector;
import app.measurement.MeasurementClient;
import app.measurement.MeasurementHub;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementService;
import app.media.TimedEvents;
import app.network.HttpGetRequest;
import app.os.AsyncHandlers;
import app.provider.InstanceSource;
import app.session.IapManager;
import app.settings.AppSettings;
import app.today.HabitItem;
import app.today.HabitListEntry;
import app.transport.EventDatabaseHelper;
import app.ui.ViewCallback;
import app.warnings.StateSavedWarning;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskDispatcher implements InstanceSource, TimedEvents, SuccessContinuation, ViewCallback, ValueFactory, Continuation, EventListener {
   /**
    * Set once by createInstance; reads and writes happen inside the synchronized static methods.
    */
   public static TaskDispatcher instance;
   /**
    * Read by the int constructor, where 12 builds a Handler, and by logEvent, where 9 selects the
    * client path.
    */
   public final int type;
   /**
    * Cast differently by each method; if its runtime class doesn't match the method called, a
    * ClassCastException follows.
    */
   public Object target;

   /**
    * The flag is ignored, and target stays null until it is assigned.
    */
   public TaskDispatcher(int type, boolean flag) {
      this.type = type;
   }

   public TaskDispatcher(int type) {
      this.type = type;
      // Type 12 yields a Handler on the main looper; any other value yields a new LinkedMap.
      switch(type) {
      case 12:
			Looper mainLooper = Looper.getMainLooper();
			Handler handler;
			// From API 28 the AsyncHandlers factory builds the handler; older releases reach the
			// Handler(Looper, Callback, boolean) constructor by reflection and pass true.
			if (Build.VERSION.SDK_INT >= 28) {
				handler = AsyncHandlers.create(mainLooper);
			} else {
				try {
					Constructor c = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
					handler = (Handler) c
							.newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
				} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
					// If the constructor can't be found or invoked, a plain Handler on the main
					// looper is used instead.
					Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
					handler = new Handler(mainLooper);
				} catch (InvocationTargetException e) {
					// An exception thrown inside the constructor is rethrown unwrapped when it is
					// a RuntimeException or an Error, and otherwise is wrapped in a
					// RuntimeException.
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException) {
						throw (RuntimeException) cause;
					}
					if (cause instanceof Error) {
						throw (Error) cause;
					}
					throw new RuntimeException(cause);
				}
			}
			target = handler;
         break;
      default:
         target = new LinkedMap(5, 1.0F, false);
      }
   }
   public TaskDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }
   /**
    * Type 0 loads the account and the options from the shared SignInStorage straight away;
    * createInstance uses this constructor.
    */
   public TaskDispatcher(Context context) {
      type = 0;
      target = SignInStorage.getInstance(context);
      SignInStorage storage = (SignInStorage)target;
      storage.loadAccount();
      storage.loadOptions();
   }
   public TaskDispatcher(AuthInstance auth) {
      type = 13;
      target = auth;
      com.google.android.gms.common.internal.Preconditions.checkNotNull(auth);
   }
   public TaskDispatcher(Field field) {
      type = 6;
      // getClass() throws NullPointerException for a null field before anything is stored.
      field.getClass();
      target = field;
   }


   @Override
   public final Object provide() {
      return (Context)target;
   }
   @Override
   public final long getEventTime(int index) {
      // Exposes exactly one event, at time 0; any other index fails the argument check.
      Checks.checkArgument(index == 0);
      return 0L;
   }
   @Override
   public final List getEntries(long time) {
      // Any non-negative time returns the whole target list, and a negative time returns an empty
      // list.
      return time >= 0L ? (List)target : Collections.emptyList();
   }
   @Override
   public final int getEventCount() {
      return 1;
   }
   @Override
   public final int getNextEventIndex(long time) {
      // A negative time points to index 0, the single event; from time 0 onward -1 signals that no
      // event follows.
      return time < 0L ? 0 : -1;
   }
   @Override
   public final void onTrigger() {
      // Expects a TodayFragment: it hides a visible ad container and, only while the hint state
      // isn't 4, sets it to 4, updates the first habit row and removes the attached guide popup.
      TodayFragment today = (TodayFragment) this.target;
         View container = today.adContainer;
         if (container == null) {
            LateInit.throwUninitialized(IapManager.join("", ""));
            throw null;
         } else if (container.getVisibility() == 0) {
            View shownContainer = today.adContainer;
            if (shownContainer == null) {
               LateInit.throwUninitialized(IapManager.join("", ""));
               throw null;
            } else {
               shownContainer.setVisibility(View.GONE);
               AppSettings settings = AppSettings.INSTANCE;
               // Setting the state to 4 makes later triggers skip this branch.
               if (settings.getHintState() != 4) {
                  settings.setHintState(4);
                  // When no view with this id exists at adapter position 0, the first habit row is
                  // taken to be index 1; otherwise it is index 0.
                  boolean headerMissing = today.adapter.getViewByPosition(0, 2131362308) == null;
                  BaseQuickAdapter adapter = today.adapter;
                  int index;
                  if (headerMissing) {
                     index = 1;
                  } else {
                     index = 0;
                  }

                  // The method stops without change if the adapter, its data or an item at that
                  // index is missing; for example, a one-item list with index 1 is skipped.
                  if (adapter != null && adapter.getData() != null && today.adapter.getData().size() > index) {
                  	MultiItemEntity entity = (HabitListEntry)today.adapter.getData().get(index);
                     // Only items of type 0 go on; any other type returns here.
                     if (entity.getItemType() != 0) {
                        return;
                     }

                     if (entity instanceof HabitItem) {
                        today.updateRecord((HabitItem)entity);
                        Controller popup = today.attachedPopup;
                        if (popup != null) {
                           popup.remove();
                        }
                     }
                  }
               }
            }
         }

   }
   @Override
   public final void onEvent(Bundle params) {
      ((AnalyticsConnector)target).logEvent("clx", "_ae", params);
   }
   @Override
   public final Object get() {
      // The target is a Holder whose value is the Context, and each call builds a new
      // EventDatabaseHelper with the events database name and the current schema version.
      Context context = (Context)((Holder)target).value;
      int version = EventDatabaseHelper.SCHEMA_VERSION;
      return new EventDatabaseHelper(context, "com.google.android.datatransport.events", version);
   }
   public final void enqueue(FragmentManager fragmentManager, TransactionAction action) {
      postAction(fragmentManager, action);
   }

   public static void logSaveStateWarning(FragmentManager fragmentManager, String action) {
      checkStateSaved(fragmentManager, action);
   }

   public final void postAction(FragmentManager fragmentManager, TransactionAction action) {
      // A null manager drops the action with a warning; otherwise the manager is not used, and the
      // action goes to the ActionQueue target.
      if (fragmentManager == null) {
         Log.w("Fragmentation", "FragmentManager is null, skip the action!");
      } else {
         ((ActionQueue)target).enqueue(action);
      }

   }
   /**
    * Clears every stored preference while holding both this object's monitor and the storage lock;
    * apply() writes the change asynchronously.
    */
   public final synchronized void clearStorage() {
      SignInStorage storage = (SignInStorage)target;
      ReentrantLock lock = storage.lock;
      lock.lock();
      try {
         storage.preferences.edit().clear().apply();

      } finally {
         lock.unlock();
      }
   }
   public final void logEvent(String appId, String name, Bundle params) {
      // Type 9 treats the target as a MeasurementClient and accepts only an empty appId; every
      // other type treats it as a MeasurementService.
      switch(type) {
      case 9:
         if(!TextUtils.isEmpty(appId)) {
        	 MeasurementClient client = (MeasurementClient)target;
            // On the client side, a non-empty appId is rejected with IllegalStateException.
            client.service.getClass();
            throw new IllegalStateException("Unexpected call on client side");
         }
         MeasurementClient client = (MeasurementClient)target;
 		client.service.clock.getClass();
 		// Logs the bundle as an "_err" event with origin "auto", stamped with the current
 		// wall-clock time.
 		client.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis());
         return;
      default:
         // On the service side, an empty appId is only logged as an error, and only when a hub
         // exists; a non-empty appId posts a LogEventRunnable through service.zzl().
         if(TextUtils.isEmpty(appId)) {
        	 MeasurementService service = (MeasurementService)target;
            MeasurementHub hub = service.hub;
            if(hub != null) {
            	MeasurementLog log = hub.log;
               MeasurementHub.checkInitialized(log);
               log.errors.log("AppId not known when logging event", name);
            }
         } else {
             MeasurementService service = (MeasurementService)target;
            service.zzl().post(new LogEventRunnable(this, appId, name, params));
         }
      }
   }
   @Override
   public final Object then(Task task) {
      if(task.isSuccessful()) {
         RecaptchaCall call = (RecaptchaCall)target;
         return call.proceedWithToken((String) task.getResult());
      }
      Throwable exception = task.getException();
      // A failed task must carry an exception, or checkNotNull throws.
      com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
      Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
      RecaptchaCall call = (RecaptchaCall)this.target;
      return call.proceedWithToken("NO_RECAPTCHA");
   }
   @Override
   public final Task then(Object result) throws JSONException {
      CrashSettingsManager manager = (CrashSettingsManager)this.target;
      SettingsRequestInfo requestInfo = manager.requestInfo;
      SettingsFetcher fetcher = manager.fetcher;
      String url = fetcher.url;
      FileWriter writer = null;
      JSONObject settingsJson;
      try {
         // Query parameters come from the request info, and applyHeaders adds request-specific
         // headers after the two fixed ones.
         HashMap queryParams = SettingsFetcher.buildQueryParams(requestInfo);
         HttpGetRequest request = new HttpGetRequest(queryParams, url);
         HashMap headers = request.headers;
         headers.put("User-Agent", "Crashlytics Android SDK/" + "19.0.2");
         headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "");
         SettingsFetcher.applyHeaders(request, requestInfo);
         String requestMessage = "Requesting settings from " + url;
         // Level 3 is Log.DEBUG and level 2 is Log.VERBOSE, so each message is written only when
         // that level is enabled for the tag.
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", requestMessage, (Throwable)null);
         }

         String paramsMessage = "Settings query params were: " + queryParams;
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", paramsMessage, (Throwable)null);
         }

         settingsJson = fetcher.parseResponse(request.execute());
      } catch (IOException e) {
         Log.e("FirebaseCrashlytics", "Settings request failed.", e);
         settingsJson = null;
      }

      if(settingsJson != null) {
         CrashSettings settings = manager.parser.parse(settingsJson);
         long expiresAt = settings.expiresAt;
         Slot cacheFile = manager.cacheFile;
         // getClass() throws NullPointerException for a null cache slot before any write is tried.
         cacheFile.getClass();
         if(Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Writing settings to cache file...", (Throwable)null);
         }

         try {
            // The parsed expiry is written into the JSON before caching, so the cache file carries
            // it.
            settingsJson.put("expires_at", expiresAt);
            File file = (File)cacheFile.value;
            writer = new FileWriter(file);
            writer.write(settingsJson.toString());
            writer.flush();
         } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
         } finally {
            CrashReporter.closeQuietly(writer, "Failed to close settings writer.");
         }

         CrashSettingsManager.logSettings(settingsJson, "Loaded settings: ");
         String instanceId = requestInfo.instanceId;
         // Stores this request's instance identifier in the crashlytics preferences file.
         SharedPreferences.Editor edit = manager.context.getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
         edit.putString("existing_instance_identifier", instanceId);
         edit.apply();
         // The new settings go both into the reference and into the pending settings task.
         manager.settingsRef.set(settings);
         manager.settingsTask.get().trySetResult(settings);
      }
      return Tasks.forResult((Object)null);
   }
   public static boolean hasFlaggedAncestor(SupportFragment fragment) {
      // Walks up the parent chain recursively and returns true at the first fragment whose
      // prepare() is true; null ends the walk with false, and each parent must be a
      // SupportFragment for the cast to hold.
      if(fragment != null ) {
    	  if (fragment.prepare()) {
            return true;
         }
          Fragment asFragment = (Fragment)fragment;
          if(hasFlaggedAncestor((SupportFragment)asFragment.getParentFragment())) {
            return true;
         }
      }

      return false;
   }


	// Logs a warning when an action runs after the fragment manager saved its state.
	public static void checkStateSaved(FragmentManager fragmentManager, String action) {
		// Stays false for a null manager or when isStateSaved throws, so neither case logs the
		// warning.
		boolean afterSave = false;
		if (fragmentManager != null) {
			try {
				FragmentManager f = fragmentManager;
				afterSave = f.isStateSaved();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (afterSave) {
			Log.w("Fragmentation", (new StateSavedWarning(CompositeAdapter.concatThree("Warning: Perform this ", action, " action after onSaveInstanceState!"))).getMessage());
			FragmentStateHolder.getInstance().getClass();
		}
	}
	// Offers the back event to the top fragment and then to its parents.
	public static boolean checkFragmentStack(app.fragmentation.AnimatedFragment fragment) {
		// True only for a SupportFragment when it or one of its ancestors returns true from
		// prepare(); any other fragment type gives false.
		return fragment instanceof SupportFragment && hasFlaggedAncestor((SupportFragment) fragment);
	}

	public static synchronized TaskDispatcher getInstance(Context context) {
		// The shared instance is built from the application context, not from the context passed
		// in.
		return createInstance(context.getApplicationContext());
	}

	public static synchronized TaskDispatcher createInstance(Context context) {
		// Later calls return the first instance whatever context they pass.
		if (instance != null) {
			return (TaskDispatcher)instance;
		} else {
			instance = new TaskDispatcher(context);
			return (TaskDispatcher)instance;
		}
	}
}
