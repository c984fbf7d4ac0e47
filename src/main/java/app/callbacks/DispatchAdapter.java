/*
 * Adapts one object to many listener and callback interfaces. Each method casts the stored target
 * to the type its interface needs. Only b() and invoke(Object) branch on kind; the other methods
 * always use target the same way. onClick forwards to b(), which starts a Google sign-in from the
 * main screen or a sync item when CrashReporter reports the context as available, and otherwise
 * tracks an analytics event. The other methods draw a rounded highlight outline, skip JSON values,
 * pass objects on to another handler, or register a handler under a lock.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.analytics.AnalyticsHub;
import util.DensityUtil;
import app.events.TrackCallback;
import app.handler.SyncItemView;
import app.handler.SyncItemView.SignInCallback;
import app.session.IapManager;
import Aa.CrashReporter;
import app.util.AppUtils;
import com.app.hubert.guide.listener.OnHighlightDrewListener;

import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

import login.LoginManager;
import login.LoginType;

import app.ui2.J0_2;
import app.ui2.N1_2;
import app.ui2.U0_2;

public final class DispatchAdapter implements Q.a_2, OnHighlightDrewListener, a6.e_2, P0.m_2.a_2, k4.b_2.a_2, com.my.target.a_2.b_2, z6.b_2, com.my.target.X.b_2, callback.DialogActionListener {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object target;

    /**
     * The event argument is not stored; this constructor fixes kind to 5 and keeps only the state.
     */
    public DispatchAdapter(U0.b_2.a_2 event, M0.Q_2 state) {
        this.kind = 5;
        this.target = state;
    }

    public DispatchAdapter(int i) {
        // Leaves target null, so only methods that never cast target can run on such an instance.
        this(null, i);
    }

    public DispatchAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** A dialog's main button runs the action of {@link #b()}. */
    @Override
    public void onClick() {
        b();
    }

    @Override
    public Object a() {
        // Returns whatever b() on the target yields, unchanged.
        return ((j4.d_2) this.target).b();
    }

    @Override
    public void a(boolean enabled) {
        com.my.target.t_2 controller = (com.my.target.t_2) this.target;
        if (!enabled) {
            controller.getClass();
        } else {
            controller.e.getClass();
        }
    }

    @Override
    public Object apply(Object arg) {
        // The argument is returned as is; the getClass call on target only fails fast when target
        // is null.
        C1.j_2 result = (C1.j_2) arg;
        ((C1.d_2) this.target).getClass();
        return result;
    }

    @Override
    public void b() {
        // Both branches sign in with Google.
        LoginType loginType = LoginType.GOOGLE;
        Object owner = this.target;
        switch (this.kind) {
            // On the main screen, when CrashReporter.isAvailable is false, no sign-in is
            // attempted; an analytics event is tracked with a FALSE value instead.
            case 0:
                kotlin.reflect.KProperty<Object>[] mainProperties = MainActivity.delegatedProperties;
                MainActivity mainActivity = (MainActivity) owner;
                Context context = mainActivity;
                if (!CrashReporter.isAvailable(context)) {
                    kotlin.Lazy lazyHub = AnalyticsHub.lazyInstance;
                    AnalyticsHub.AnalyticsLogger.getInstance().track(IapManager.decodeString("", ""), Boolean.FALSE, new TrackCallback());
                } else {
                    LoginManager.login(mainActivity, loginType, new MapUtils());
                }
                return;
            // Same check for a sync item. The sign-in runs against the item's activity, not its
            // view context, and results go to a new SignInCallback.
            default:
                SyncItemView syncItemView = (SyncItemView) owner;
                Context itemContext = syncItemView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemContext, IapManager.decodeString("", ""));
                if (!CrashReporter.isAvailable(itemContext)) {
                    kotlin.Lazy itemLazyHub = AnalyticsHub.lazyInstance;
                    AnalyticsHub.AnalyticsLogger.getInstance().track(IapManager.decodeString("", ""), Boolean.FALSE, new TrackCallback());
                } else {
                    SignInCallback signInCallback = new SignInCallback();
                    LoginManager.login(syncItemView.activity, loginType, signInCallback);
                }
                return;
        }
    }

    @Override
    public void c(z6.a_2 handler) {
        w6.a_2 provider = (w6.a_2) this.target;
        // Holding the provider's lock makes the list addition and the forwarding one atomic step
        // for other callers that synchronize on the same provider.
        synchronized (provider) {
            // The handler is kept in provider.c only while provider.b is a z6.c_2. It is forwarded
            // to provider.b in either case.
            if (provider.b instanceof z6.c_2) {
                provider.c.add(handler);
            }
            provider.b.c(handler);
        }
    }

    /** Reads past one JSON value; this adapter builds nothing from it. */
    @Override
    public Object b(android.util.JsonReader reader) throws java.io.IOException {
        reader.skipValue();
        return null;
    }

    @Override
    public void onHighlightDrew(Canvas canvas, RectF rectF) {
        Paint paint = new Paint();
        paint.setColor(((TodayFragment) this.target).getResources().getColor(2131100138));
        paint.setStyle(Paint.Style.STROKE);
        Context appContext = AppUtils.getAppContext();
        paint.setStrokeWidth(DensityUtil.dpToPx(appContext, 1.5f));
        Context appContext2 = AppUtils.getAppContext();
        float radius = DensityUtil.dpToPx(appContext2, 18.0f);
        Context appContext3 = AppUtils.getAppContext();
        canvas.drawRoundRect(rectF, radius, DensityUtil.dpToPx(appContext3, 18.0f), paint);
    }

    @Override
    public void h(N1_2 ad, J0_2 adError) {
        ((y7.c_2) this.target).a((U0_2) ad, adError);
    }

    @Override
    public void invoke(Object arg) {
        int i = this.kind;
        Object owner = this.target;
        switch (i) {
            // Kind 4 passes the m field of the target to the argument's f method; every other kind
            // treats the argument as a listener and hands it the stored state.
            case 4:
                ((M0.C_2) arg).f(((T0.V_2) owner).m);
                return;
            default:
                U0.b_2 listener = (U0.b_2) arg;
                M0.Q_2 state = (M0.Q_2) owner;
                listener.c(state);
                int stateValue = state.a;
                return;
        }
    }
}
