/*
 * Implements several callback interfaces with one class. Construction only records an int tag, and
 * the invoke and Bundle-restoring e methods switch on it. The other interface methods ignore the
 * tag: one parses a native-library JSON record, one wires a guide overlay's button, one wraps an
 * argument, one reads the app's minimum SDK, and one returns a fixed singleton. Static helpers at
 * the end build strings, store colours, or forward labelled messages. No state other than the tag
 * is kept.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.zzea;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import text.HashUtils;
import app.session.IapManager;
import app.support.StringUtils;
import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared callback for several interfaces. Where one interface serves more
 * than one purpose, {@code kindTag} selects the body.
 */
public final class MultiTypeHandler implements OnLayoutInflatedListener,
                           D6.a_2.a_3,
                           M0.g_2.a_2,
                           a6.e_2,
                           P0.m_2.a_2,
                           Z6.f_2.a_2,
                           u6.d_2 {

    /**
     * Read only by invoke and e. Values 3 and 4 select specific Bundle decoders in e, and every
     * other value uses the default decoder.
     */
    public final int kindTag;

    public MultiTypeHandler(int kindTag) {
        this.kindTag = kindTag;
    }

    /**
     * Only the tag is kept; owner is not stored.
     */
    public MultiTypeHandler(Object owner, int kindTag) {
        this.kindTag = kindTag;
    }

    public MultiTypeHandler(U0.b_2.a_2 event, long value) {
        // Always tags 11, and neither argument is stored.
        this.kindTag = 11;
    }

    public MultiTypeHandler(U0.b_2.a_2 event, Object first, int kindTag) {
        this.kindTag = kindTag;
    }

    /**
     * Only the tag is kept; the event and both objects are not stored.
     */
    public MultiTypeHandler(U0.b_2.a_2 event, Object first, Object second, int kindTag) {
        this.kindTag = kindTag;
    }

    @Override
    public void invoke(Object arg) {
        // A null arg passes the cast, and every branch then calls getClass() on it, so null ends
        // in a NullPointerException.
        U0.b_2 owner = (U0.b_2) arg;
        switch (kindTag) {
            case 10: {
                owner.getClass();
                break;
            }
            case 11: {
                owner.getClass();
                break;
            }
            case 12: {
                owner.getClass();
                break;
            }
            case 13: {
                owner.getClass();
                break;
            }
            case 14: {
                owner.getClass();
                break;
            }
            default: {
                owner.getClass();
                break;
            }
        }
    }

    @Override
    public Object apply(Object arg) {
        // Wraps the argument, cast to P0.b_2, in a new U0.h; the tag is not consulted.
        return new U0.h((P0.b_2) arg);
    }

    @Override
    public void onLayoutInflated(View view, Controller guide) {
        View sub = view.findViewById(R.id.v_simple_guide_sub);
        // Fails fast with a Kotlin null-check exception if the guide layout lacks the sub view.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sub, IapManager.decodeString("", ""));
        View s = (TextView) sub;
        // Clicking the sub view triggers a SwitchClickListener of kind 0 tied to the guide
        // controller.
        s.setOnClickListener(new SwitchClickListener(guide, 0));
        // In full-screen mode the bottom margin is cleared. The cast requires the view's parent to
        // be a ConstraintLayout, or it throws ClassCastException.
        if (StringUtils.isFullScreen()) {
            ViewGroup.LayoutParams lp = s.getLayoutParams();
            kotlin.jvm.internal.Intrinsics.checkNotNull(lp, IapManager.decodeString("", ""));
            ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) lp;
            cl.bottomMargin = 0;
            s.setLayoutParams(cl);
        }

    }

    @Override
    public Object b(JsonReader r) throws IOException {
        // Reads one JSON object. Unknown names are skipped, a repeated name keeps its last value,
        // and a JSON null value makes nextString throw rather than reach the null checks.
        r.beginObject();
        String buildId = null;
        String libraryName = null;
        String buildId2 = null;

        String name;
        while (r.hasNext()) {
            name = r.nextName();
            switch (name) {
                case "libraryName": {
                    String s = r.nextString();
                    if (s == null) {
                        throw new NullPointerException("Null libraryName");
                    } else {
                        libraryName = s;
                    }
                    break;
                }
                case "arch": {
                    String s = r.nextString();
                    if (s == null) {
                        throw new NullPointerException("Null arch");
                    } else {
                        // The local named buildId holds the arch value and buildId2 holds buildId;
                        // the constructor below receives them as arch, libraryName, buildId.
                        buildId = s;
                    }
                    break;
                }
                case "buildId": {
                    String s = r.nextString();
                    if (s == null) {
                        throw new NullPointerException("Null buildId");
                    } else {
                        buildId2 = s;
                    }
                    break;
                }
                default:
                    r.skipValue();
                    break;
            }
        }

        r.endObject();
        name = "";
        // Collects the name of each missing field into a message. For example, with arch and
        // libraryName absent the exception reads "Missing required properties: arch libraryName".
        if (buildId == null) {
            name = name + " arch";
        }

        if (libraryName == null) {
            name = name + " libraryName";
        }

        if (buildId2 == null) {
            name = HashUtils.join(name, " buildId");
        }

        if (!name.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + name);
        }

        return new C6.C_2(buildId, libraryName, buildId2);
    }

    @Override
    public M0.g_2 e(Bundle bundle) {
        switch (kindTag) {
            default: {
                // The default decoder needs both the nested bundle and the int array. Calling
                // getClass() on either one throws NullPointerException when its key is absent.
                Bundle musicInfoBundle = bundle.getBundle(M0.L_2.c);
                musicInfoBundle.getClass();
                M0.K_2 musicInfo = (M0.K_2) M0.K_2.q.e(musicInfoBundle);
                int[] queue = bundle.getIntArray(M0.L_2.d);
                queue.getClass();
                // An empty queue becomes Collections.emptyList(); otherwise the whole array, from
                // 0 to its length, is wrapped.
                return new M0.L_2(musicInfo, queue.length == 0 ? Collections.emptyList() : new d6.a_2.a_3(queue, 0, queue.length));
            }

            case 3: {
                ArrayList<Bundle> contentBundles = bundle.getParcelableArrayList(M0.a_2.q);
                M0.a_2.a_3[] contents;
                // A missing list of content bundles yields an empty array. Otherwise each bundle
                // is decoded in order into the same index.
                if (contentBundles == null) {
                    contents = new M0.a_2.a_3[0];
                } else {
                    contents = new M0.a_2.a_3[contentBundles.size()];

                    for (int i = 0; i < contentBundles.size(); i++) {
                        contents[i] = (M0.a_2.a_3) M0.a_2.a_3.z.e(contentBundles.get(i));
                    }
                }

                long liveOffsetUs = bundle.getLong(M0.a_2.r, 0L);
                // Absent keys default to 0 for the offset, -9223372036854775807 for the duration,
                // and 0 for the count.
                long durationUs = bundle.getLong(M0.a_2.s, -9223372036854775807L);
                int liveBackOfferButtonCount = bundle.getInt(M0.a_2.t, 0);
                return new M0.a_2(contents, liveOffsetUs, durationUs, liveBackOfferButtonCount);
            }

            case 4: {
                M0.u_2.a_2 builder = new M0.u_2.a_2();
                builder.a = bundle.getCharSequence(M0.u_2.S);
                builder.b = bundle.getCharSequence(M0.u_2.T);
                builder.c = bundle.getCharSequence(M0.u_2.U);
                builder.d = bundle.getCharSequence(M0.u_2.V);
                builder.e = bundle.getCharSequence(M0.u_2.W);
                builder.f = bundle.getCharSequence(M0.u_2.X);
                builder.g = bundle.getCharSequence(M0.u_2.Y);
                byte[] artworkData = bundle.getByteArray(M0.u_2.b0);
                String key = M0.u_2.u0;
                // Boxed so that an absent key leaves the type null instead of 0.
                Integer artworkType = bundle.containsKey(key) ? bundle.getInt(key) : null;
                // Cloned so the builder does not share the byte array that the bundle returned.
                builder.j = artworkData != null ? (byte[]) artworkData.clone() : null;
                builder.k = artworkType;

                builder.l = bundle.getParcelable(M0.u_2.c0);
                builder.x = bundle.getCharSequence(M0.u_2.n0);
                builder.y = bundle.getCharSequence(M0.u_2.o0);
                builder.z = bundle.getCharSequence(M0.u_2.p0);
                builder.C = bundle.getCharSequence(M0.u_2.s0);
                builder.D = bundle.getCharSequence(M0.u_2.t0);
                builder.E = bundle.getCharSequence(M0.u_2.v0);
                builder.G = bundle.getBundle(M0.u_2.y0);
                String keyS = M0.u_2.Z;
                // Each optional field is set only when its key is present, so absent keys leave
                // the builder's own defaults untouched.
                if (bundle.containsKey(keyS)) {
                    Bundle boundBundle = bundle.getBundle(keyS);
                    // A key present with a null bundle also leaves the field unset.
                    if (boundBundle != null) {
                        builder.h = (M0.F_2) M0.F_2.b.e(boundBundle);
                    }
                }

                keyS = M0.u_2.a0;
                if (bundle.containsKey(keyS)) {
                    Bundle boundBundle = bundle.getBundle(keyS);
                    if (boundBundle != null) {
                        builder.i = (M0.F_2) M0.F_2.b.e(boundBundle);
                    }
                }

                keyS = M0.u_2.d0;
                if (bundle.containsKey(keyS)) {
                    builder.m = bundle.getInt(keyS);
                }

                keyS = M0.u_2.e0;
                if (bundle.containsKey(keyS)) {
                    builder.n = bundle.getInt(keyS);
                }

                keyS = M0.u_2.f0;
                if (bundle.containsKey(keyS)) {
                    builder.o = bundle.getInt(keyS);
                }

                keyS = M0.u_2.x0;
                if (bundle.containsKey(keyS)) {
                    builder.p = bundle.getBoolean(keyS);
                }

                keyS = M0.u_2.g0;
                if (bundle.containsKey(keyS)) {
                    builder.q = bundle.getBoolean(keyS);
                }

                keyS = M0.u_2.h0;
                if (bundle.containsKey(keyS)) {
                    builder.r = bundle.getInt(keyS);
                }

                keyS = M0.u_2.i0;
                if (bundle.containsKey(keyS)) {
                    builder.s = bundle.getInt(keyS);
                }

                keyS = M0.u_2.j0;
                if (bundle.containsKey(keyS)) {
                    builder.t = bundle.getInt(keyS);
                }

                keyS = M0.u_2.k0;
                if (bundle.containsKey(keyS)) {
                    builder.u = bundle.getInt(keyS);
                }

                keyS = M0.u_2.l0;
                if (bundle.containsKey(keyS)) {
                    builder.v = bundle.getInt(keyS);
                }

                keyS = M0.u_2.m0;
                if (bundle.containsKey(keyS)) {
                    builder.w = bundle.getInt(keyS);
                }

                keyS = M0.u_2.q0;
                if (bundle.containsKey(keyS)) {
                    builder.A = bundle.getInt(keyS);
                }

                keyS = M0.u_2.r0;
                if (bundle.containsKey(keyS)) {
                    builder.B = bundle.getInt(keyS);
                }

                keyS = M0.u_2.w0;
                if (bundle.containsKey(keyS)) {
                    builder.F = bundle.getInt(keyS);
                }

                return new M0.u_2(builder);
            }
        }
    }

    @Override
    public String d(Context object) {

        // Reads the application info from the given context.
        ApplicationInfo ai = (ApplicationInfo) object.getApplicationInfo();

        String minSdkStr = "";

        if (ai != null) {

            // minSdkVersion exists on ApplicationInfo only from API 24. Below that, or with no
            // info, the result is the empty string; for example, a minSdkVersion of 21 on API 26
            // returns "21".
            if (Build.VERSION.SDK_INT >= 24) {
                minSdkStr = String.valueOf(ai.minSdkVersion);
            }
        }

        return minSdkStr;
    }

    @Override
    public Object c(u6.s_2 s) {
        u6.m_2<ScheduledExecutorService> blocking = ExecutorsRegistrar.a;
        // Always returns the same singleton whatever s holds.
        return v6.p_2.INSTANCE;
    }

    public static int scaleAndOffset(int a, int b, int c, int d) {
        // Integer arithmetic with truncating division: (7, 3, 2, 1) gives 21/2 = 10, plus 1 = 11.
        // A c of 0 throws ArithmeticException, and a*b can overflow before the division.
        return a * b / c + d;
    }

    public static String buildKey(int a, String b, String c) {
        // Produces b, then a, then c; for example (5, "k", "x") gives "k5x".
        return new StringBuilder(b).append(a).append(c).toString();
    }

    public static String appendPair(StringBuilder buf, String x, String y) {
        buf.append(x);
        buf.append(y);
        // Mutates the caller's buffer and returns its whole contents, not just the two appended
        // parts.
        return buf.toString();
    }

    public static StringBuilder buildSpaced(int a, int b, String c, String d, String e) {
        // Order is c, a, d, b, e; for example (1, 2, "x", "-", "y") builds "x1-2y".
        return new StringBuilder(c).append(a).append(d).append(b).append(e);
    }

    public static void putColor(int r, int g, int b, HashMap map, String key) {
        // The map receives the packed ARGB int from Color.rgb, boxed as an Integer, with alpha
        // fully opaque.
        map.put(key, Color.rgb(r, g, b));
    }

    public static void reportLabel(int code, String prefix, String message) {
        // The label passed on is prefix followed by code, for example "err" and 4 give "err4".
        P0.n_2.f(message, new StringBuilder(prefix).append(code).toString());
    }

    public static void sendConcatenated(String suffix, String prefix, String message) {
        // String.valueOf turns a null suffix into "null", so the text becomes prefix + "null".
        zzea.zzf(message, prefix.concat(String.valueOf(suffix)));
    }
}
