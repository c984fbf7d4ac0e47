/*
 * Forwards calls to one stored delegate, and what each call means depends on what was stored. A
 * SQLiteDatabase serves the database-access methods a to i, a Callable serves then, and other
 * delegates serve the ad load, session event, settings parsing and ad listener callbacks. Each
 * method casts delegate to its own type, so an instance only serves the methods that match its
 * delegate.
 */
package app.crashreport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.internal.ads.zzcfg;
import com.google.android.gms.internal.ads.zzcgw;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class DelegatingTaskAdapter implements Continuation, n4.s_2, common.DatabaseAccess, zzcgw {

    /**
     * This field is not final and stays null after the no-arg constructor, so it must be set
     * before any method is called.
     */
    public Object delegate;

    public DelegatingTaskAdapter(Object delegate) {
        this.delegate = delegate;
    }

    public DelegatingTaskAdapter() {
    }

    /**
     * The transaction calls follow SQLiteDatabase order: a begins, e marks success and i ends.
     * Ending without e rolls the transaction back.
     */
    @Override
    public void a() {
        ((SQLiteDatabase) delegate).beginTransaction();
    }

    @Override
    public void b(String sql) {
        ((SQLiteDatabase) delegate).execSQL(sql);
    }

    @Override
    public org.greenrobot.greendao.database.DatabaseStatement c(String sql) {
        // Each call compiles a fresh statement and wraps it for greenDAO.
        return new org.greenrobot.greendao.database.StandardDatabaseStatement(((SQLiteDatabase) delegate).compileStatement(sql));
    }

    @Override
    public Object d() {
        return (SQLiteDatabase) delegate;
    }

    @Override
    public void e() {
        ((SQLiteDatabase) delegate).setTransactionSuccessful();
    }

    @Override
    public Cursor f(String sql, String[] selectionArgs) {
        return ((SQLiteDatabase) delegate).rawQuery(sql, selectionArgs);
    }

    @Override
    public void g(String sql, Object[] bindArgs) {
        ((SQLiteDatabase) delegate).execSQL(sql, bindArgs);
    }

    @Override
    public boolean h() {
        return ((SQLiteDatabase) delegate).isDbLockedByCurrentThread();
    }

    @Override
    public void i() {
        ((SQLiteDatabase) delegate).endTransaction();
    }

    @Override
    public void j(n4.j_2 adapterListener) {
        com.zjsoft.admob.s_2 ad = (com.zjsoft.admob.s_2) delegate;
        com.zjsoft.admob.r_2 loader = ad.b;

        String adUnitId = loader.k;
        // When the loaded ad has no response info, the response id is passed as an empty string
        // instead of failing.
        String responseId = loader.d.getResponseInfo() != null ? loader.d.getResponseInfo().a() : "";
        String placementId = loader.h;

        String tag = "AdmobOpenAd";

        com.zjsoft.admob.a_2.d(ad.a, adapterListener, adUnitId, responseId, tag, placementId);
    }

    public void sendSessionEvent(f7.w_2 info) {
        Z3.g_2 transport = (Z3.g_2) ((R6.b_2) delegate).get();
        Z3.b_2 encoding = new Z3.b_2("json");

        // The transport is fetched from the delegate's provider on every call, and the info is
        // sent JSON-encoded as a default-priority event.
        transport.a("FIREBASE_APPQUALITY_SESSION", encoding, new ActionHandler(this, 9))
                .a(new Z3.a_2<>(info, Z3.d_2.DEFAULT), new c0.d_2(16));
    }

    public H6.c_2 parseSettingsJson(JSONObject settingsJson) throws JSONException {
        int version = settingsJson.getInt("settings_version");

        H6.f_2 transformer;

        // Only settings version 3 has a dedicated transform. Any other version logs an error and
        // falls back to the default transform; for example, version 2 gets H6.a_2.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transformer = new H6.a_2();
        } else {
            transformer = new H6.i_2();
        }

        e0_2 context = (e0_2) delegate;
        return transformer.a(context, settingsJson);
    }

    @Override
    public Object then(Task unused) throws Exception {
        // Ignores the previous task's outcome and runs the Callable. An exception thrown from call
        // fails the continuation task.
        return ((Callable) delegate).call();
    }

    @Override
    public void zza(boolean completed, int result, String adType, String message) {
         // Notifies the stored listener only when one is set; all four arguments are ignored.
         zzcfg listener = ((x4.p_2) delegate).c;
         if (listener != null) {
             listener.zzaa();
         }
    }
}
