/*
 * Runs deferred work chosen by an integer kind as a Runnable; perform wraps run for callers that
 * expect a Unit result. Two extra constructors cover special cases with negative kinds. One closes
 * a popup, and it ignores both its kind and listener arguments. The other does nothing when run.
 * Kind 0 builds a greeting for the main screen and shows it as a toast whose title callback is
 * ActivityResultHandler kind 0. Kind 7 restores a saved list scroll position, and every other kind
 * starts the guide screen's entrance animation.
 */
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
        // The kind and listener parameters are not used; only the popup is stored.
        this(popup, POPUP_CONFIRM);
    }

    /**
     * Negative values keep these special kinds apart from the non-negative kinds used by other
     * callers.
     */
    static final int POPUP_CONFIRM = -1;

    /** An action with nothing to run, for a sync whose outcome reaches the screen by its events. */
    public DeferredAction() {
        // No target is stored; run returns at once for this kind.
        this(null, NONE);
    }

    static final int NONE = -2;

    /** Runs the action for a caller that expects a result. */
    public final Object perform() {
        // Runs the action synchronously, then returns Unit so the object can serve where a
        // function result is required.
        run();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void run() {
        String accountName;
        Object owner = this.target;
        switch (this.kind) {
            case NONE:
                return;
            case POPUP_CONFIRM:
                ((razerdp.basepopup.BasePopupWindow) owner).dismiss();
                return;
            // Account name: an empty name when signed out, otherwise the current user's value from
            // z(). It is null when there is no auth instance or no current user.
            case 0:
                kotlin.reflect.KProperty<Object>[] mainProperties = MainActivity.delegatedProperties;
                if (IapManager.isLoggedIn()) {
                    FirebaseAuth firebaseAuth = IapManager.getFirebaseAuth();
                    if (firebaseAuth != null) {
                        com.google.firebase.auth.FirebaseUser user = firebaseAuth.f;
                        accountName = user != null ? user.z() : null;
                    } else {
                        accountName = null;
                    }
                } else {
                    accountName = "";
                }
                kotlin.jvm.internal.Ref.ObjectRef viewRef = new kotlin.jvm.internal.Ref.ObjectRef();
                MainActivity mainActivity = (MainActivity) owner;
                // The name is formatted into a string resource. A ref holds the text so that the
                // toast callback can read the final version after any trimming below.
                String string = mainActivity.getString(2131886449, accountName);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, IapManager.decodeString("", ""));
                viewRef.element = string;
                // Without a name, a substring is removed from the formatted text and the result is
                // trimmed, so no leftover gap shows in the greeting.
                if (accountName == null || accountName.length() == 0) {
                    viewRef.element = kotlin.text.StringsKt.trim((CharSequence) ((String) viewRef.element).replace(IapManager.decodeString("", ""), "")).toString();
                }
                LinkedHashMap puddingMap = Pudding.puddingMap;
                // Shown for 3000 ms. The toolbar title comes from viewRef through
                // ActivityResultHandler kind 0.
                Pudding.create(mainActivity, new ActivityResultHandler(viewRef, 0)).show(3000L);
                return;
            // The position is looked up by the current category's id. If none was saved, a new
            // ScrollPosition(0, 0) scrolls the list to its top with no offset.
            case 7:
                kotlin.reflect.KProperty<Object>[] buildInProperties = BuildInHabitActivity.delegatedProperties;
                HashMap<Integer, ScrollPosition> positions = ScrollPositions.positions;
                BuildInHabitActivity buildInHabitActivity = (BuildInHabitActivity) owner;
                ScrollPosition scrollPosition = positions.get(buildInHabitActivity.categoryArgs().id);
                if (scrollPosition == null) {
                    scrollPosition = new ScrollPosition(0, 0);
                }
                buildInHabitActivity.layoutManager().scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset);
                return;
            // Every kind not handled above is treated as the guide screen here.
            default:
                kotlin.reflect.KProperty<Object>[] guideProperties = NewUserGuideActivity.delegatedProperties;
                ((NewUserGuideActivity) owner).playEntranceAnimation();
                return;
        }
    }
}
