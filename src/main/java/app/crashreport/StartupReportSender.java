/*
 * Runs once app settings are known at startup, and sends cached reports. With settings present, it
 * starts MapUtils.b and m.f on the given executor without waiting for either, completes the q
 * source, and returns a finished null task.
 */
package app.crashreport;

import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

 public final class StartupReportSender implements SuccessContinuation {

     public final v_2 owner;
     public final ExecutorService executor;

     public StartupReportSender(v_2 owner, ExecutorService executor) {
         this.owner = owner;
         this.executor = executor;
     }

     @Override
     public final Task then(Object arg) {
         Task task;
         H6.c_2 appSettings = (H6.c_2) arg;

         if (appSettings == null) {
             Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
             // Null settings skip sending and still give the chain a finished task.
             task = Tasks.forResult(null);
         } else {
             v_2 outerWrapper = this.owner;
             MapUtils reporter = outerWrapper.b.outer;
             
             MapUtils.b(reporter);

             MapUtils mapUtils = outerWrapper.b.outer;
             mapUtils.m.f(this.executor, null);

             // trySetResult does not throw if q was already completed.
             mapUtils.q.trySetResult(null);
             task = Tasks.forResult(null);
         }

         return task;
     }
 }
