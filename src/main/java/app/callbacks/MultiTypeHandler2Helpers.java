/*
 * Static string-joining helpers, plus the guide page's layout listener, which wires the give-up
 * button to a ClickDispatcher for the guide's controller and drops its bottom margin on compact
 * layouts.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import app.session.IapManager;
import app.support.StringUtils;
import habittracker.todolist.tickit.daily.planner.R;
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment;

// String helpers, and the layout callback of the guide page with the give-up button.
public final class MultiTypeHandler2Helpers implements OnLayoutInflatedListener {
    public final int type;

    public MultiTypeHandler2Helpers(int type) {
        this.type = type;
    }

    /**
     * The number goes after the text: appendInt(5, "day") gives "day5".
     */
    public static String appendInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns everything in buf, not only the three parts: with buf holding "x", the parts "a",
     * "b", "c" give "xabc".
     */
    public static String appendAll(String a, String b, String c, StringBuilder buf) {
        buf.append(a);
        buf.append(b);
        buf.append(c);
        return buf.toString();
    }

    @Override
    public final void onLayoutInflated(View view, Controller guideManager) {
        View giveUpView = view.findViewById(R.id.btn_give_up);
        // Throws when the inflated layout has no give-up button.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(giveUpView, IapManager.decodeString("", ""));
        TextView textView = (TextView) giveUpView;
        textView.setOnClickListener(new ClickDispatcher(guideManager, 1));
        // The cast below needs the button's parent to be a ConstraintLayout; with any other parent
        // it throws ClassCastException.
        if (StringUtils.isCompactLayout()) {
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            kotlin.jvm.internal.Intrinsics.checkNotNull(layoutParams, IapManager.decodeString("", ""));
            ((ConstraintLayout.LayoutParams) layoutParams).bottomMargin = 0;
            // Setting the params back makes the view lay out again with the zero margin.
            textView.setLayoutParams(layoutParams);
        }
    }
}
