/*
 * Gathers many small callbacks in one class. A numeric kind, fixed at construction, picks the
 * branch inside c, e and invoke, while a, b, d and apply act the same for every kind. a logs the
 * login platform and locale, stores the first open time once and sends three analytics events. b
 * reads a filename and base64 contents from JSON, d classifies the device from its system
 * features, and e rebuilds objects from Bundle entries. Static helpers format strings and add list
 * entries for callers.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.internal.play_billing.zzby;
import com.google.firebase.abt.component.AbtRegistrar;

import app.analytics.AnalyticsHub;
import app.levels.LevelData;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import kotlin.reflect.KProperty;
import app.locale.Languages;
import logging.Logger;
import logging.LogUtils;
import login.LoginPlatform;
import app.session.IapManager;
import app.settings.AppSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

// Shared implementation of several callback interfaces; the kind selects the behaviour where it differs.
public final class MultiDispatcher implements Q.c_2, D6.a_2.a_3, M0.g_2.a_2, P0.m_2.a_2, P0.m_2.b_2, u6.d_2, a6.e_2, Z6.f_2.a_2, R6.a_2.a_3 {
    public final int kind;

    public MultiDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The source argument is not stored by this constructor or by the three overloads below; each
     * of them only sets kind.
     */
    public MultiDispatcher(U0.b_2.a_2 source) {
        this.kind = 12;
    }

    public MultiDispatcher(U0.b_2.a_2 source, int i, int i2) {
        this.kind = 11;
    }

    /**
     * kind is taken from i; source and obj are both ignored.
     */
    public MultiDispatcher(U0.b_2.a_2 source, Object obj, int i) {
        this.kind = i;
    }

    public MultiDispatcher(U0.b_2.a_2 source, boolean z) {
        this.kind = 9;
    }

    public static int computeSizeSum(int value, int first, int second) {
        return zzby.zzw(value) + first + second;
    }

    public static String concatTwo(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * The caller's builder is changed in place, and the returned string holds everything in it,
     * not just the two appended values.
     */
    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Example: value 5, prefix "a" and suffix "b" give a builder holding a5b, still open for
     * further appends.
     */
    public static StringBuilder newBuilderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The two strings are decoded into a key, findItem is called with value and that key, and its
     * result is appended to list.
     */
    public static void addEntry(String first, String second, long value, ArrayList list) {
        list.add(LevelData.findItem(value, IapManager.decodeString(first, second)));
    }

    public static void appendIntPairs(StringBuilder builder, int first, String firstSuffix, int second, String secondSuffix) {
        builder.append(first);
        builder.append(firstSuffix);
        builder.append(second);
        builder.append(secondSuffix);
    }

    /**
     * The builder's whole contents, including any earlier text, are passed to W1.d_2.g with tag,
     * and the builder keeps the appended text.
     */
    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        builder.append(text);
        W1.d_2.g(tag, builder.toString());
    }

    @Override
    public void a() {
        KProperty<Object>[] kPropertyArr = MainActivity.delegatedProperties;
        Logger.log(IapManager.decodeString("", ""));
        String first;
        String second;
        // The first part of the log line depends on the login platform: one decoded pair for that
        // platform and a different pair for all others.
        if (IapManager.getLoginPlatform() == LoginPlatform.GOOGLE) {
            first = "";
            second = "BGurpO76";
        } else {
            first = "";
            second = "";
        }
        // Joins the decoded platform text and the current locale with an arrow, and the same
        // string is logged again below if this is the first open.
        String str = IapManager.decodeString(first, second) + "->" + Languages.currentLocale;
        LogUtils.log(4, IapManager.decodeString("", ""), str);
        AppSettings appSettings = AppSettings.INSTANCE;
        // Zero means no first open time has been saved yet. Only then is it logged and set, so
        // later calls keep the earliest value.
        if (appSettings.getFirstOpenTime() == 0L) {
            LogUtils.log(4, IapManager.decodeString("", ""), str);
            appSettings.setFirstOpenTime(System.currentTimeMillis());
        }
        kotlin.Lazy instance = AnalyticsHub.lazyInstance;
        // Three events are sent in this order on every call, whether or not this was the first
        // open.
        AnalyticsHub.AnalyticsLogger.getInstance().logEvent(IapManager.decodeString("", ""));
        AnalyticsHub.AnalyticsLogger.getInstance().logEvent(IapManager.decodeString("", ""));
        AnalyticsHub.AnalyticsLogger.getInstance().logEvent(IapManager.decodeString("", ""));
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be an F1.b_2; any other type throws ClassCastException.
        return ((F1.b_2) obj).b;
    }

    @Override
    public Object b(JsonReader reader) throws IOException {
        // Reads exactly one JSON object. Keys other than filename and contents are skipped, and a
        // key that appears twice keeps its last value.
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            name.getClass();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    reader.skipValue();
                    continue;
                }
                // Flag 2 is Base64.NO_WRAP, not URL_SAFE, so the standard base64 alphabet is used;
                // text that is not valid base64 makes decode throw IllegalArgumentException.
                contents = Base64.decode(reader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
                continue;
            }
            filename = reader.nextString();
            if (filename == null) {
                throw new NullPointerException("Null filename");
            }
        }
        reader.endObject();
        String missing;
        // Collects every absent field before failing. An object with neither field gives "Missing
        // required properties: filename contents".
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new C6.F_2(filename, contents);
    }

    @Override
    public Object c(u6.s_2 container) {
        // Kind 17 builds a Z6.b_2 from every Z6.d_2 found in container plus the shared Z6.c_2;
        // every other kind hands container to AbtRegistrar.a.
        switch (this.kind) {
            case 17:
                Set set = container.h(Z6.d_2.class);
                Z6.c_2 registrar = Z6.c_2.b;
                // Double-checked creation under the class lock. The second null check inside the
                // lock stops a thread that waited from replacing an instance that another thread
                // already stored.
                if (registrar == null) {
                    synchronized (Z6.c_2.class) {
                        registrar = Z6.c_2.b;
                        if (registrar == null) {
                            registrar = new Z6.c_2();
                            Z6.c_2.b = registrar;
                        }
                    }
                }
                return new Z6.b_2(set, registrar);
            default:
                return AbtRegistrar.a(container);
        }
    }

    @Override
    public String d(Context context) {
        // Features are checked in a fixed order and the first match wins: television, then watch,
        // then automotive, then embedded. Embedded is only queried on API 26 or later, and a
        // device matching none of these takes the last branch.
        int i = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? ""
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public M0.g_2 e(Bundle bundle) {
        switch (this.kind) {
            case 3:
                long j = bundle.getLong(M0.a_2.a_3.r);
                int i = bundle.getInt(M0.a_2.a_3.s);
                int i2 = bundle.getInt(M0.a_2.a_3.y);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(M0.a_2.a_3.t);
                int[] intArray = bundle.getIntArray(M0.a_2.a_3.u);
                long[] longArray = bundle.getLongArray(M0.a_2.a_3.v);
                // A missing int array, Uri list or long array becomes an empty array, so none of
                // these reach the constructor as null; the Uri list is copied into a new array.
                return new M0.a_2.a_3(j, i, i2, intArray == null ? new int[0] : intArray, parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, bundle.getLong(M0.a_2.a_3.w), bundle.getBoolean(M0.a_2.a_3.x));
            case 4:
                // A missing string falls back to the default passed to getString. Each missing
                // nested Bundle falls back to a shared default constant, except the one under
                // M0.r_2.v, which stays null.
                String str = bundle.getString(M0.r_2.q, "");
                str.getClass();
                Bundle bundle2 = bundle.getBundle(M0.r_2.r);
                M0.r_2.e_2 config = bundle2 == null ? M0.r_2.e_2.f : (M0.r_2.e_2) M0.r_2.e_2.u.e(bundle2);
                Bundle bundle3 = bundle.getBundle(M0.r_2.s);
                M0.u_2 metadata = bundle3 == null ? M0.u_2.R : (M0.u_2) M0.u_2.z0.e(bundle3);
                Bundle bundle4 = bundle.getBundle(M0.r_2.t);
                M0.r_2.c_2 clipping = bundle4 == null ? M0.r_2.c_2.v : (M0.r_2.c_2) M0.r_2.b_2.u.e(bundle4);
                Bundle bundle5 = bundle.getBundle(M0.r_2.u);
                M0.r_2.g_2 requestMetadata = bundle5 == null ? M0.r_2.g_2.c : (M0.r_2.g_2) M0.r_2.g_2.p.e(bundle5);
                Bundle bundle6 = bundle.getBundle(M0.r_2.v);
                return new M0.r_2(str, clipping, bundle6 == null ? null : (M0.r_2.f_2) M0.r_2.f_2.z.e(bundle6), config, metadata, requestMetadata);
            case 5:
                // Passes whether the stored int under M0.F_2.a equals 1; when the key is absent
                // the value read is -1, so false is passed.
                Aa.d_2.c(bundle.getInt(M0.F_2.a, -1) == 1);
                float f = bundle.getFloat(M0.y_2.d, -1.0f);
                // -1.0f, the value read when the key is absent, selects the no-argument
                // constructor; any other stored value, such as 0.5f, is passed on. A stored -1.0f
                // also takes the no-argument path.
                return f == -1.0f ? new M0.y_2() : new M0.y_2(f);
            default:
                M0.n_2 creator = M0.K_2.q;
                Bundle bundle7 = bundle.getBundle(M0.N_2.a_2.f);
                // Makes a missing group Bundle throw NullPointerException here, before any other
                // field is read.
                bundle7.getClass();
                M0.K_2 group = (M0.K_2) creator.e(bundle7);
                int[] intArray2 = bundle.getIntArray(M0.N_2.a_2.p);
                int i3 = group.a;
                // The fallback arrays are sized to group.a; for example, when group.a is 3, a
                // missing supports array is paired with new int[3].
                int[] supports = (int[]) a6.g_2.a(intArray2, new int[i3]);
                boolean[] selected = (boolean[]) a6.g_2.a(bundle.getBooleanArray(M0.N_2.a_2.q), new boolean[i3]);
                boolean z = bundle.getBoolean(M0.N_2.a_2.r, false);
                return new M0.N_2.a_2(group, z, supports, selected);
        }
    }

    @Override
    public void f(R6.b_2 provider) {
    }

    @Override
    public void g(Object obj, M0.m_2 flags) {
        U0.b_2 listener = (U0.b_2) obj;
    }

    @Override
    public void invoke(Object obj) {
        // In every kind the only action is the getClass call, which throws NullPointerException
        // for a null listener; an argument that is not a U0.b_2 throws ClassCastException at the
        // cast above.
        int i = this.kind;
        U0.b_2 listener = (U0.b_2) obj;
        switch (i) {
            case 8:
                listener.getClass();
                return;
            case 9:
                listener.getClass();
                return;
            case 11:
                listener.getClass();
                return;
            case 12:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }
}
