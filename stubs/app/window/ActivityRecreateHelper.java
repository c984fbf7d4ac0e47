// Stand-in for the support library's activity recreator internals, not served as public API: the reflection handles stay null, so callers recreate the activity the plain way.
package app.window;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateHelper {
    public static Class<?> activityClass;
    public static Method executeMethod;
    public static Field mainThreadField;
    public static Field activityThreadField;
    public static Field activityRecordField;
    public static Field launchedActivitiesField;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Tracks the activity that is being relaunched.
    public static final class LifecycleCallback implements Application.ActivityLifecycleCallbacks {
        public Object currentActivity;
        public Object token;

        public LifecycleCallback(Activity activity) {
            this.currentActivity = activity;
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
