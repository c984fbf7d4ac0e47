package app.callbacks;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.IapManager;
import category.HabitCategory;
import app.prefs.ScrollPosition;
import app.prefs.ScrollPositions;

import com.google.firebase.auth.FirebaseAuth;
import com.zcy.pudding.Pudding;

import habittracker.todolist.tickit.daily.planner.feature.create.BuildInHabitActivity;
import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.MainActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.ui2.D0_2;
import app.ui2.i1_2;

public final class DeferredAction implements Runnable {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** Confirm click of a popup shown by the main screen: closes the popup. */
    public DeferredAction(int kind, razerdp.basepopup.BasePopupWindow popup, Object listener) {
        this(popup, POPUP_CONFIRM);
    }

    static final int POPUP_CONFIRM = -1;

    /** Runs the action for a caller that expects a result. */
    public final Object perform() {
        run();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void run() {
        String accountName;
        Object owner = this.target;
        switch (this.kind) {
            case POPUP_CONFIRM:
                ((razerdp.basepopup.BasePopupWindow) owner).dismiss();
                return;
            case 0:
                kotlin.reflect.KProperty<Object>[] mainProperties = MainActivity.$$delegatedProperties;
                if (IapManager.isLoggedIn()) {
                    FirebaseAuth firebaseAuth = IapManager.getFirebaseAuth();
                    if (firebaseAuth != null) {
                        s6.p_2 user = firebaseAuth.f;
                        accountName = user != null ? user.z() : null;
                    } else {
                        accountName = null;
                    }
                } else {
                    accountName = "";
                }
                Ja.u_2 viewRef = new Ja.u_2<>();
                MainActivity mainActivity = (MainActivity) owner;
                String string = mainActivity.getString(2131886449, accountName);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, IapManager.decodeString("", ""));
                viewRef.a = string;
                if (accountName == null || accountName.length() == 0) {
                    viewRef.a = kotlin.text.StringsKt.trim((CharSequence) Ra.i_2.L((String) viewRef.a, IapManager.decodeString("", ""), "")).toString();
                }
                LinkedHashMap puddingMap = Pudding.puddingMap;
                Pudding.create(mainActivity, new ActivityResultHandler(viewRef, 0)).show(3000L);
                return;
            case 1:
                ((S6.e_2) owner).c();
                return;
            case 2:
                W0.b_2.d_2 request = (W0.b_2.d_2) owner;
                if (!request.c) {
                    W0.d_2 listener = request.b;
                    if (listener != null) {
                        listener.c(request.a);
                    }
                    request.this$0.n.remove(request);
                    request.c = true;
                    return;
                }
                return;
            case 3:
                Iterator it = ((androidx.fragment.app.y_2) owner).n.iterator();
                while (it.hasNext()) {
                    ((androidx.fragment.app.y_2.i_2) it.next()).c();
                }
                return;
            case 4:
                r0.e_2 provider = (r0.e_2) owner;
                j0.j_2<O5.f_2, k0.f_2> callback = provider.e;
                if (callback == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                callback.c(new k0.h("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 5:
                com.my.target.u_2 adView = (com.my.target.u_2) owner;
                View[] views = {adView.s};
                i1_2 panel = adView.f;
                if (panel.getVisibility() == 0) {
                    panel.a(0, views);
                }
                return;
            case 6:
                WebView webView = ((D0_2) owner).a;
                if (webView != null) {
                    try {
                        webView.destroy();
                        return;
                    } catch (Throwable th) {
                        D0_2.b(th);
                        return;
                    }
                }
                return;
            case 7:
                kotlin.reflect.KProperty<Object>[] buildInProperties = BuildInHabitActivity.delegatedProperties;
                HashMap<Integer, ScrollPosition> positions = ScrollPositions.positions;
                BuildInHabitActivity buildInHabitActivity = (BuildInHabitActivity) owner;
                ScrollPosition scrollPosition = positions.get(buildInHabitActivity.categoryArgs().id);
                if (scrollPosition == null) {
                    scrollPosition = new ScrollPosition(0, 0);
                }
                buildInHabitActivity.layoutManager().i1(scrollPosition.position, scrollPosition.offset);
                return;
            default:
                kotlin.reflect.KProperty<Object>[] guideProperties = NewUserGuideActivity.$$delegatedProperties;
                ((NewUserGuideActivity) owner).playEntranceAnimation();
                return;
        }
    }
}
